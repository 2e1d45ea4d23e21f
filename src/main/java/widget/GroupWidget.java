/*
 * Constraint widget that holds references to a group of child widgets in a growable array whose
 * first childCount slots are live. Children are added one at a time, remapped through a widget map
 * when the group is copied, handed to the grouping analyzer, or scanned for a group index per
 * orientation.
 */
package widget;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 持有一组子控件引用的控件
 */
public class GroupWidget extends ConstraintWidget implements ChildHolder {
    /**
     * Starts with four slots; only indices below childCount are meaningful.
     */
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;


    @Override
    public void reset(){
        super.reset();
        this.childCount = 0;
        Arrays.fill(children, null);
    }



    /**
     * 添加到分组中，数组不够时容量翻倍
     */
    @Override
    public void addWidget(ConstraintWidget widget) {
        // Null and the group itself are ignored, duplicates are not. The array doubles when full:
        // adding a fifth child grows four slots to eight.
        if (widget == this || widget == null) {
            return;
        }
        if (childCount + 1 > children.length) {
            children = Arrays.copyOf(children, children.length * 2);
        }
        children[childCount] = widget;
        childCount = childCount + 1;
    }


    @Override
    public void copy(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.copy(src, map);
        // src must be a GroupWidget, or the cast throws ClassCastException.
        GroupWidget srcGroup = (GroupWidget) src;

        //按映射关系添加复制后的子控件
        childCount = 0;
        // childCount is cleared first so the copied children replace any existing ones; a child
        // missing from map comes back null and addWidget skips it.
        for (int i = 0, count = srcGroup.childCount; i < count; i++) {
            addWidget(map.get(srcGroup.children[i]));
        }
    }

    /**
     * 先把所有子控件加入 horizontalRun，再按方向处理每个子控件
     */
    public void analyzeChildren(ArrayList<WidgetGroup> list, int orientation, WidgetGroup horizontalRun) {
        // Every child is added to horizontalRun before the first Grouping.findDependents call, so each call runs
        // with the whole group already in it.
        for (int i = 0; i < childCount; i++) {
            horizontalRun.add(this.children[i]);
        }
        for (int i = 0; i < childCount; i++) {
            Grouping.findDependents(children[i], orientation, list, horizontalRun);
        }
    }

    /**
     * 按方向（0 水平，1 垂直）返回第一个不为 -1 的子控件取值，没有则返回 -1
     */
    public int findChildDimension(int orientation) {
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget constraintWidget = children[i];
            if (orientation == 0) {
                // A child whose value is -1 is skipped; an orientation other than 0 or 1 matches
                // nothing and yields -1.
                final int widgetType = constraintWidget.horizontalGroup;
                if (widgetType != -1) {
                    return widgetType;
                }
            }
            if (orientation == 1) {
                final int widgetType = constraintWidget.verticalGroup;
                if (widgetType != -1) {
                    return widgetType;
                }
            }
        }
        return -1;
    }

    @Override
    public void resolve(LinearSystem system) {
    }
}
