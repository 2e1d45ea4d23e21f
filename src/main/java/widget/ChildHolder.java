/*
 * Declares two methods over constraintlayout's core types: addWidget takes a ConstraintWidget, and
 * resolve takes a LinearSystem.
 */
package widget;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

/**
 * 持有一组子控件的控件：可以加入子控件，并在求解时处理它们
 */
public interface ChildHolder {

    void addWidget(ConstraintWidget widget);

    void resolve(LinearSystem system);
}
