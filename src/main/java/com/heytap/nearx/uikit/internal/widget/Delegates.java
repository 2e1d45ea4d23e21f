/*
 * Picks, for each of twenty widget kinds, one of four theme-specific delegate implementations
 * according to NearManager's current theme, and returns a fresh instance. Every factory method
 * follows the same chain: it asks NearManager.isTheme1, then isTheme2, then isTheme3, returns the
 * class for the first check that is true, and falls back to the Theme4 class when none is. The
 * methods share no state and cache nothing. The theme is therefore read at the moment of each
 * call, and a delegate built earlier keeps its theme if the setting later changes. Results pass
 * through an unchecked cast to the caller's type parameter, so the caller decides the static type.
 */
package com.heytap.nearx.uikit.internal.widget;

import com.heytap.nearx.uikit.NearManager;
import com.heytap.nearx.uikit.internal.widget.floatingbutton.NearFloatingButtonLabelTheme1;
import com.heytap.nearx.uikit.internal.widget.floatingbutton.NearFloatingButtonLabelTheme2;
import com.heytap.nearx.uikit.internal.widget.floatingbutton.NearFloatingButtonLabelTheme3;
import com.heytap.nearx.uikit.internal.widget.floatingbutton.NearFloatingButtonLabelTheme4;
import com.heytap.nearx.uikit.internal.widget.floatingbutton.NearFloatingButtonTheme1;
import com.heytap.nearx.uikit.internal.widget.floatingbutton.NearFloatingButtonTheme2;
import com.heytap.nearx.uikit.internal.widget.floatingbutton.NearFloatingButtonTheme3;
import com.heytap.nearx.uikit.internal.widget.floatingbutton.NearFloatingButtonTheme4;
import com.heytap.nearx.uikit.internal.widget.menu.InnerActionMenuViewTheme1;
import com.heytap.nearx.uikit.internal.widget.menu.InnerActionMenuViewTheme2;
import com.heytap.nearx.uikit.internal.widget.menu.InnerActionMenuViewTheme3;
import com.heytap.nearx.uikit.internal.widget.menu.InnerActionMenuViewTheme4;
import com.heytap.nearx.uikit.internal.widget.preference.NearPreferenceCategoryTheme1;
import com.heytap.nearx.uikit.internal.widget.preference.NearPreferenceCategoryTheme2;
import com.heytap.nearx.uikit.internal.widget.preference.NearPreferenceCategoryTheme3;
import com.heytap.nearx.uikit.internal.widget.preference.NearPreferenceCategoryTheme4;
import com.heytap.nearx.uikit.internal.widget.preference.NearPreferenceTheme1;
import com.heytap.nearx.uikit.internal.widget.preference.NearPreferenceTheme2;
import com.heytap.nearx.uikit.internal.widget.preference.NearPreferenceTheme3;
import com.heytap.nearx.uikit.internal.widget.preference.NearPreferenceTheme4;
import com.heytap.nearx.uikit.internal.widget.preference.NearSpannablePreferenceTheme1;
import com.heytap.nearx.uikit.internal.widget.preference.NearSpannablePreferenceTheme2;
import com.heytap.nearx.uikit.internal.widget.preference.NearSpannablePreferenceTheme3;
import com.heytap.nearx.uikit.internal.widget.preference.NearSpannablePreferenceTheme4;
import com.heytap.nearx.uikit.internal.widget.progress.NearHorizontalProgressBarTheme1;
import com.heytap.nearx.uikit.internal.widget.progress.NearHorizontalProgressBarTheme2;
import com.heytap.nearx.uikit.internal.widget.progress.NearHorizontalProgressBarTheme3;
import com.heytap.nearx.uikit.internal.widget.progress.NearHorizontalProgressBarTheme4;

/**
 * 组件工具类
 */
public final class Delegates {

    /**
     * T is inferred from the assignment target, and the cast is unchecked after erasure. A target
     * type that the Theme class does not implement therefore fails with ClassCastException where
     * the caller uses the result, not inside this method.
     */
    public static final <T> T createInnerActionMenuViewDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new InnerActionMenuViewTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new InnerActionMenuViewTheme2();
        } else if (NearManager.isTheme3()) {
            return (T) new InnerActionMenuViewTheme3();
        } else {
            // Theme4 is the default: it is chosen whenever none of the three checks above returns
            // true, without asking NearManager whether the fourth theme is active.
            return (T) new InnerActionMenuViewTheme4();
        }
    }

    /**
     * The checks run in a fixed order, so if more than one isThemeN call returned true, the
     * lowest-numbered theme wins. For example, isTheme1 and isTheme3 both true yields
     * NearFloatingButtonLabelTheme1.
     */
    public static final <T> T createNearFloatingButtonLabelDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new NearFloatingButtonLabelTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new NearFloatingButtonLabelTheme2();
        } else if (NearManager.isTheme3()) {
            return (T) new NearFloatingButtonLabelTheme3();
        } else {
            return (T) new NearFloatingButtonLabelTheme4();
        }
    }

    /**
     * Builds a new NearFloatingButtonTheme instance on every call, so two buttons created under
     * the same theme get separate delegate objects.
     */
    public static final <T> T createNearFloatingButtonDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new NearFloatingButtonTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new NearFloatingButtonTheme2();
        } else if (NearManager.isTheme3()) {
            return (T) new NearFloatingButtonTheme3();
        } else {
            return (T) new NearFloatingButtonTheme4();
        }
    }

    /**
     * NearCheckBoxTheme1 to 4 have no import, so by Java name resolution they live in this same
     * com.heytap.nearx.uikit.internal.widget package. This differs from the floating button, menu,
     * preference and progress families imported above.
     */
    public static final <T> T createNearCheckBoxDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new NearCheckBoxTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new NearCheckBoxTheme2();
        } else if (NearManager.isTheme3()) {
            return (T) new NearCheckBoxTheme3();
        } else {
            return (T) new NearCheckBoxTheme4();
        }
    }

    /**
     * Up to three NearManager queries are made per call: a Theme1 app pays one check, while a
     * Theme4 app pays all three before reaching the fallback.
     */
    public static final <T> T createNearCircleProgressBarDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new NearCircleProgressBarTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new NearCircleProgressBarTheme2();
        } else if (NearManager.isTheme3()) {
            return (T) new NearCircleProgressBarTheme3();
        } else {
            return (T) new NearCircleProgressBarTheme4();
        }
    }

    /**
     * T is unconstrained, so assigning the result to an unrelated type still compiles and only
     * fails at runtime when the value is used as that type.
     */
    public static final <T> T createNearBottomNavigationViewDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new NearBottomNavigationViewTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new NearBottomNavigationViewTheme2();
        } else if (NearManager.isTheme3()) {
            return (T) new NearBottomNavigationViewTheme3();
        } else {
            return (T) new NearBottomNavigationViewTheme4();
        }
    }

    /**
     * Returns one of the NearPreferenceCategoryTheme classes imported from the preference package.
     * The caller's T must be a type all four share for the cast to hold under every theme.
     */
    public static final <T> T createNearPreferenceCategoryDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new NearPreferenceCategoryTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new NearPreferenceCategoryTheme2();
        } else if (NearManager.isTheme3()) {
            return (T) new NearPreferenceCategoryTheme3();
        } else {
            return (T) new NearPreferenceCategoryTheme4();
        }
    }

    /**
     * Any theme for which isTheme1 to isTheme3 all return false receives the Theme4 delegate. A
     * further theme therefore needs its own check before the final else, both here and in each
     * sibling method.
     */
    public static final <T> T createNearHorizontalProgressBarDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new NearHorizontalProgressBarTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new NearHorizontalProgressBarTheme2();
        } else if (NearManager.isTheme3()) {
            return (T) new NearHorizontalProgressBarTheme3();
        } else {
            return (T) new NearHorizontalProgressBarTheme4();
        }
    }

    /**
     * Nothing is cached, so calling this twice across a theme switch can return delegates of
     * different theme classes for the same widget kind.
     */
    public static final <T> T createNearSearchViewDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new NearSearchViewTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new NearSearchViewTheme2();
        } else if (NearManager.isTheme3()) {
            return (T) new NearSearchViewTheme3();
        } else {
            return (T) new NearSearchViewTheme4();
        }
    }

    /**
     * Each branch returns immediately, so exactly one NearToolbarTheme class is instantiated per
     * call and the other three are never constructed.
     */
    public static final <T> T createNearToolbarDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new NearToolbarTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new NearToolbarTheme2();

        } else if (NearManager.isTheme3()) {
            return (T) new NearToolbarTheme3();
        } else {
            return (T) new NearToolbarTheme4();
        }
    }

    /**
     * Every path ends in a constructor call, so the result is never null. If a constructor throws,
     * the exception propagates to the caller.
     */
    public static final <T> T createNearEditTextDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new NearEditTextTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new NearEditTextTheme2();
        } else if (NearManager.isTheme3()) {
            return (T) new NearEditTextTheme3();
        } else {
            return (T) new NearEditTextTheme4();
        }
    }

    /**
     * NearSwitchTheme classes are chosen separately from the NearLoadingSwitchTheme ones below, so
     * a loading switch needs its own factory call.
     */
    public static final <T> T createNearSwitchDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new NearSwitchTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new NearSwitchTheme2();

        } else if (NearManager.isTheme3()) {
            return (T) new NearSwitchTheme3();
        } else {
            return (T) new NearSwitchTheme4();
        }
    }

    /**
     * With isTheme1 false and isTheme2 true, the second branch returns NearHintRedDotTheme2 and
     * isTheme3 is never consulted.
     */
    public static final <T> T createNearHintRedDotDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new NearHintRedDotTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new NearHintRedDotTheme2();

        } else if (NearManager.isTheme3()) {
            return (T) new NearHintRedDotTheme3();
        } else {
            return (T) new NearHintRedDotTheme4();
        }
    }

    /**
     * The method takes no arguments, so the delegate is built without a context or view, and every
     * constructor chosen here is a no-argument one.
     */
    public static final <T> T createNearExpandableListViewDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new NearExpandableListViewTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new NearExpandableListViewTheme2();

        } else if (NearManager.isTheme3()) {
            return (T) new NearExpandableListViewTheme3();
        } else {
            return (T) new NearExpandableListViewTheme4();
        }
    }

    /**
     * The method is static and the class holds no fields, so this class keeps no shared state
     * between calls. Any threading rules come from NearManager and the Theme constructors.
     */
    public static final <T> T createNearButtonDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new NearButtonTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new NearButtonTheme2();
        } else if (NearManager.isTheme3()) {
            return (T) new NearButtonTheme3();
        } else {
            return (T) new NearButtonTheme4();
        }
    }

    /**
     * Trace for a Theme3 app: isTheme1 is false and isTheme2 is false, then isTheme3 is true, so
     * NearPageIndicatorTheme3 is constructed and returned.
     */
    public static final <T> T createNearPageIndicatorDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new NearPageIndicatorTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new NearPageIndicatorTheme2();
        } else if (NearManager.isTheme3()) {
            return (T) new NearPageIndicatorTheme3();
        } else {
            return (T) new NearPageIndicatorTheme4();
        }
    }

    /**
     * The plain, spannable and category preference factories consult the same NearManager checks.
     * Their delegates therefore agree on a theme as long as it does not change between calls.
     */
    public static final <T> T createNearPreferenceDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new NearPreferenceTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new NearPreferenceTheme2();
        } else if (NearManager.isTheme3()) {
            return (T) new NearPreferenceTheme3();
        } else {
            return (T) new NearPreferenceTheme4();
        }
    }

    /**
     * With the explicit type-argument form,
     * Delegates.<X>createNearSpannablePreferenceDelegateDelegate(), a caller can fix T where no
     * assignment target exists, such as when passing the result straight into another method.
     */
    public static final <T> T createNearSpannablePreferenceDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new NearSpannablePreferenceTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new NearSpannablePreferenceTheme2();
        } else if (NearManager.isTheme3()) {
            return (T) new NearSpannablePreferenceTheme3();
        } else {
            return (T) new NearSpannablePreferenceTheme4();
        }
    }

    /**
     * The loading switch delegate is selected by the same four-way chain. Its Theme classes are
     * resolved from this package, since they are not imported.
     */
    public static final <T> T createNearLoadingSwitchDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new NearLoadingSwitchTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new NearLoadingSwitchTheme2();
        } else if (NearManager.isTheme3()) {
            return (T) new NearLoadingSwitchTheme3();
        } else {
            return (T) new NearLoadingSwitchTheme4();
        }
    }

    /**
     * Like the others, this returns a new NearPopupListWindowTheme object per call, so a popup
     * recreated after a theme change gets the new theme's delegate.
     */
    public static final <T> T createNearPopupListWindowDelegateDelegate() {
        if (NearManager.isTheme1()) {
            return (T) new NearPopupListWindowTheme1();
        } else if (NearManager.isTheme2()) {
            return (T) new NearPopupListWindowTheme2();
        } else if (NearManager.isTheme3()) {
            return (T) new NearPopupListWindowTheme3();
        } else {
            return (T) new NearPopupListWindowTheme4();
        }
    }
}
