/*
 * Chooses one of five implementations per widget feature from the theme that StyleHelper reports.
 * Each method checks the first, second, third and fourth theme in that order and returns a new
 * instance for the first match, or a fifth class when none match. The result is an unchecked
 * generic cast, so the caller's assigned type decides the interface, and a mismatch surfaces as a
 * ClassCastException at the call site rather than here. No state is kept: every call queries
 * StyleHelper again and builds a new object.
 */
package com.heytap.nearx.uikit.internal.widget;

import com.heytap.nearx.uikit.internal.widget.preference.PreferenceCategoryTheme2AltStyle;
import com.heytap.nearx.uikit.internal.widget.preference.PreferenceCategoryTheme2Style;
import com.heytap.nearx.uikit.internal.widget.preference.PreferenceEndIconStyleFive;
import com.heytap.nearx.uikit.internal.widget.preference.PreferenceEndIconStyleFour;
import com.heytap.nearx.uikit.internal.widget.preference.PreferenceEndIconStyleOne;
import com.heytap.nearx.uikit.internal.widget.preference.PreferenceEndIconStyleThree;
import com.heytap.nearx.uikit.internal.widget.preference.PreferenceEndIconStyleTwo;
import com.heytap.nearx.uikit.internal.widget.preference.PreferenceThemeCompact;
import com.heytap.nearx.uikit.internal.widget.preference.PreferenceThemeDefault;
import com.heytap.nearx.uikit.internal.widget.preference.PreferenceThemeExtended;
import com.heytap.nearx.uikit.internal.widget.preference.PreferenceThemeLegacy;
import com.heytap.nearx.uikit.internal.widget.preference.PreferenceThemeNormal;
import com.heytap.nearx.uikit.internal.widget.preference.SupportCategoryPaddingAltStyle;
import com.heytap.nearx.uikit.internal.widget.preference.SupportCategoryPaddingOtherStyle;
import com.heytap.nearx.uikit.internal.widget.preference.SupportCategoryPaddingStyle;

import widget.group.StyleHelper;
import widgetstyle.DefaultThemeImplA;
import widgetstyle.FirstThemeImplA;
import widgetstyle.FourthThemeImplA;
import widgetstyle.SecondThemeImplA;
import widgetstyle.ThirdThemeImplA;
import widgettheme.DefaultThemeImplI;
import widgettheme.FirstThemeImplI;
import widgettheme.FourthThemeImplI;
import widgettheme.SecondThemeImplI;
import widgettheme.ThirdThemeImplI;

/**
 * Creates the implementation matching the current theme.
 */
public final class WidgetFactory {

  /**
   * Themes are tested in a fixed order. If StyleHelper reported both the first and third theme,
   * FirstThemeImplA would be returned and the later checks would never run.
   */
  public static final <T> T createImplA() {
    if (StyleHelper.isFirstTheme()) {
      return (T) new FirstThemeImplA();
    } else {
      if (StyleHelper.isSecondTheme()) {
        return (T) new SecondThemeImplA();
      } else {
        if (StyleHelper.isThirdTheme()) {
          return (T) new ThirdThemeImplA();
        } else {
          if (StyleHelper.isFourthTheme()) {
            return (T) new FourthThemeImplA();
          } else {
            // Reached only when all four theme checks return false.
            return (T) new DefaultThemeImplA();
          }
        }
      }
    }
  }

  /**
   * For example, isFirstTheme false and isSecondTheme true return a SecondThemeImplB without
   * calling isThirdTheme or isFourthTheme.
   */
  public static final <T> T createImplB() {
    if (StyleHelper.isFirstTheme()) {
      return (T) new FirstThemeImplB();
    } else {
      if (StyleHelper.isSecondTheme()) {
        return (T) new SecondThemeImplB();
      } else {
        if (StyleHelper.isThirdTheme()) {
          return (T) new ThirdThemeImplB();
        } else {
          if (StyleHelper.isFourthTheme()) {
            return (T) new FourthThemeImplB();
          } else {
            return (T) new DefaultThemeImplB();
          }
        }
      }
    }
  }

  /**
   * Each call evaluates up to four StyleHelper checks and returns a fresh object, so callers that
   * need one shared instance must keep the result themselves.
   */
  public static final <T> T createImplC() {
    if (StyleHelper.isFirstTheme()) {
      return (T) new FirstThemeImplC();
    } else {
      if (StyleHelper.isSecondTheme()) {
        return (T) new SecondThemeImplC();
      } else {
        if (StyleHelper.isThirdTheme()) {
          return (T) new ThirdThemeImplC();
        } else {
          if (StyleHelper.isFourthTheme()) {
            return (T) new FourthThemeImplC();
          } else {
            return (T) new DefaultThemeImplC();
          }
        }
      }
    }
  }

  /**
   * These names do not follow the numbered pattern. The first theme maps to NoOpCheckBoxDelegate,
   * the second to BlankCheckBoxDecor, the third to NoneCheckBoxDecor, the fourth to
   * CheckBoxStyleDefault, and no match to CheckBoxStyleAlt.
   */
  public static final <T> T createImplD() {
    if (StyleHelper.isFirstTheme()) {
      return (T) new NoOpCheckBoxDelegate();
    } else {
      if (StyleHelper.isSecondTheme()) {
        return (T) new BlankCheckBoxDecor();
      } else {
        if (StyleHelper.isThirdTheme()) {
          return (T) new NoneCheckBoxDecor();
        } else {
          if (StyleHelper.isFourthTheme()) {
            return (T) new CheckBoxStyleDefault();
          } else {
            return (T) new CheckBoxStyleAlt();
          }
        }
      }
    }
  }

  /**
   * The first and second themes get the indicator factories. The third and fourth get
   * LoadingSwitchFactoryA and LoadingSwitchFactoryB, and the unmatched case gets
   * LoadingSwitchFactoryC.
   */
  public static final <T> T createImplE() {
    if (StyleHelper.isFirstTheme()) {
      return (T) new IndicatorFactoryPrimary();
    } else {
      if (StyleHelper.isSecondTheme()) {
        return (T) new IndicatorFactorySecondary();
      } else {
        if (StyleHelper.isThirdTheme()) {
          return (T) new LoadingSwitchFactoryA();
        } else {
          if (StyleHelper.isFourthTheme()) {
            return (T) new LoadingSwitchFactoryB();
          } else {
            return (T) new LoadingSwitchFactoryC();
          }
        }
      }
    }
  }

  /**
   * The first theme returns EditTextStylePrimary. The second, third, fourth and unmatched cases
   * return EditTextStyleBase, EditTextStyleCompat, EditTextStyleLegacy and EditTextStyleFallback,
   * which all need initAttributes called before applyCursorDrawable.
   */
  public static final <T> T createImplF() {
    if (StyleHelper.isFirstTheme()) {
      return (T) new EditTextStylePrimary();
    } else {
      if (StyleHelper.isSecondTheme()) {
        return (T) new EditTextStyleBase();
      } else {
        if (StyleHelper.isThirdTheme()) {
          return (T) new EditTextStyleCompat();
        } else {
          if (StyleHelper.isFourthTheme()) {
            return (T) new EditTextStyleLegacy();
          } else {
            return (T) new EditTextStyleFallback();
          }
        }
      }
    }
  }

  /**
   * The fourth theme is checked only after the first three fail. With only isFourthTheme true,
   * this returns FourthThemeImplG.
   */
  public static final <T> T createImplG() {
    if (StyleHelper.isFirstTheme()) {
      return (T) new FirstThemeImplG();
    } else {
      if (StyleHelper.isSecondTheme()) {
        return (T) new SecondThemeImplG();
      } else {
        if (StyleHelper.isThirdTheme()) {
          return (T) new ThirdThemeImplG();
        } else {
          if (StyleHelper.isFourthTheme()) {
            return (T) new FourthThemeImplG();
          } else {
            return (T) new DefaultThemeImplG();
          }
        }
      }
    }
  }

  /**
   * Because T is inferred from the assignment, a caller can store the result in its own variable
   * type without writing a cast.
   */
  public static final <T> T createImplH() {
    if (StyleHelper.isFirstTheme()) {
      return (T) new FirstThemeImplH();
    } else {
      if (StyleHelper.isSecondTheme()) {
        return (T) new SecondThemeImplH();
      } else {
        if (StyleHelper.isThirdTheme()) {
          return (T) new ThirdThemeImplH();
        } else {
          if (StyleHelper.isFourthTheme()) {
            return (T) new FourthThemeImplH();
          } else {
            return (T) new DefaultThemeImplH();
          }
        }
      }
    }
  }

  /**
   * Builds the widgettheme package classes imported above, while createImplA builds the
   * widgetstyle ones.
   */
  public static final <T> T createImplI() {
    if (StyleHelper.isFirstTheme()) {
      return (T) new FirstThemeImplI();
    } else {
      if (StyleHelper.isSecondTheme()) {
        return (T) new SecondThemeImplI();
      } else {
        if (StyleHelper.isThirdTheme()) {
          return (T) new ThirdThemeImplI();
        } else {
          if (StyleHelper.isFourthTheme()) {
            return (T) new FourthThemeImplI();
          } else {
            return (T) new DefaultThemeImplI();
          }
        }
      }
    }
  }

  /**
   * The first and second themes return the loading indicator classes. The remaining cases return
   * LoadingSwitchAnimatorA, B or C in order.
   */
  public static final <T> T createImplJ() {
    if (StyleHelper.isFirstTheme()) {
      return (T) new LoadingIndicatorPrimary();
    } else {
      if (StyleHelper.isSecondTheme()) {
        return (T) new LoadingIndicatorSecondary();
      } else {
        if (StyleHelper.isThirdTheme()) {
          return (T) new LoadingSwitchAnimatorA();
        } else {
          if (StyleHelper.isFourthTheme()) {
            return (T) new LoadingSwitchAnimatorB();
          } else {
            return (T) new LoadingSwitchAnimatorC();
          }
        }
      }
    }
  }

  /**
   * Two naming schemes are mixed here. The first theme, fourth theme and unmatched case return
   * SwitchStyleMarker classes, while the second and third return SecondThemeImplK and
   * ThirdThemeImplK.
   */
  public static final <T> T createImplK() {
    if (StyleHelper.isFirstTheme()) {
      return (T) new SwitchStyleMarkerA();
    } else {
      if (StyleHelper.isSecondTheme()) {
        return (T) new SecondThemeImplK();
      } else {
        if (StyleHelper.isThirdTheme()) {
          return (T) new ThirdThemeImplK();
        } else {
          if (StyleHelper.isFourthTheme()) {
              return (T) new SwitchStyleMarkerD();
          } else {
              return (T) new SwitchStyleMarkerE();
          }
        }
      }
    }
  }

  /**
   * Category padding styles by theme: first SupportCategoryPaddingStyle, second
   * PreferenceCategoryTheme2Style, third SupportCategoryPaddingAltStyle, fourth
   * SupportCategoryPaddingOtherStyle, and no match PreferenceCategoryTheme2AltStyle.
   */
  public static final <T> T createCategoryPaddingStyle() {
    if (StyleHelper.isFirstTheme()) {
      return (T) new SupportCategoryPaddingStyle();
    } else {
      if (StyleHelper.isSecondTheme()) {
        return (T) new PreferenceCategoryTheme2Style();
      } else {
        if (StyleHelper.isThirdTheme()) {
          return (T) new SupportCategoryPaddingAltStyle();
        } else {
          if (StyleHelper.isFourthTheme()) {
            return (T) new SupportCategoryPaddingOtherStyle();
          } else {
            return (T) new PreferenceCategoryTheme2AltStyle();
          }
        }
      }
    }
  }

  /**
   * The end icon styles follow numeric order, from the first theme to PreferenceEndIconStyleOne
   * through the fourth to PreferenceEndIconStyleFour. PreferenceEndIconStyleFive is returned when
   * no check matches.
   */
  public static final <T> T createEndIconStyle() {
    if (StyleHelper.isFirstTheme()) {
      return (T) new PreferenceEndIconStyleOne();
    } else {
      if (StyleHelper.isSecondTheme()) {
        return (T) new PreferenceEndIconStyleTwo();
      } else {
        if (StyleHelper.isThirdTheme()) {
          return (T) new PreferenceEndIconStyleThree();
        } else {
          if (StyleHelper.isFourthTheme()) {
            return (T) new PreferenceEndIconStyleFour();
          } else {
            return (T) new PreferenceEndIconStyleFive();
          }
        }
      }
    }
  }

  /**
   * Returns AnimatedSearchView for the first theme, and AnimatedSearchView2 through
   * AnimatedSearchView5 for the second, third, fourth and unmatched cases.
   */
  public static final <T> T createSearchStateController() {
    if (StyleHelper.isFirstTheme()) {
      return (T) new AnimatedSearchView();
    } else {
      if (StyleHelper.isSecondTheme()) {
        return (T) new AnimatedSearchView2();
      } else {
        if (StyleHelper.isThirdTheme()) {
          return (T) new AnimatedSearchView3();
        } else {
          if (StyleHelper.isFourthTheme()) {
            return (T) new AnimatedSearchView4();
          } else {
            return (T) new AnimatedSearchView5();
          }
        }
      }
    }
  }

  /**
   * PreferenceThemeDefault is the first-theme choice, not the fallback. When no theme check
   * matches, the result is PreferenceThemeExtended.
   */
  public static final <T> T createPreferenceTheme() {
    if (StyleHelper.isFirstTheme()) {
      return (T) new PreferenceThemeDefault();
    } else {
      if (StyleHelper.isSecondTheme()) {
        return (T) new PreferenceThemeNormal();
      } else {
        if (StyleHelper.isThirdTheme()) {
          return (T) new PreferenceThemeCompact();
        } else {
          if (StyleHelper.isFourthTheme()) {
            return (T) new PreferenceThemeLegacy();
          } else {
            return (T) new PreferenceThemeExtended();
          }
        }
      }
    }
  }

  /**
   * Follows the plain numbered scheme, with DefaultThemeImplP when none of the four checks match.
   */
  public static final <T> T createImplP() {
    if (StyleHelper.isFirstTheme()) {
      return (T) new FirstThemeImplP();
    } else {
      if (StyleHelper.isSecondTheme()) {
        return (T) new SecondThemeImplP();
      } else {
        if (StyleHelper.isThirdTheme()) {
          return (T) new ThirdThemeImplP();
        } else {
          if (StyleHelper.isFourthTheme()) {
              return (T) new FourthThemeImplP();
          } else {
              return (T) new DefaultThemeImplP();
          }
        }
      }
    }
  }

  /**
   * The second theme returns ScreenUtil rather than a numbered class. The other four cases follow
   * the FirstThemeImplQ to DefaultThemeImplQ naming.
   */
  public static final <T> T createImplQ() {
    if (StyleHelper.isFirstTheme()) {
      return (T) new FirstThemeImplQ();
    } else {
      if (StyleHelper.isSecondTheme()) {
        return (T) new ScreenUtil();
      } else {
        if (StyleHelper.isThirdTheme()) {
          return (T) new ThirdThemeImplQ();
        } else {
          if (StyleHelper.isFourthTheme()) {
            return (T) new FourthThemeImplQ();
          } else {
            return (T) new DefaultThemeImplQ();
          }
        }
      }
    }
  }

}
