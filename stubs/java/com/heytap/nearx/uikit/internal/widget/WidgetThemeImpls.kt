/*
 * Stand-ins for the maker's UI kit theme implementations that WidgetFactory names and the kit's tree lacks. Nothing
 * reads a member of them: each is only the object the factory hands out for its theme.
 */
package com.heytap.nearx.uikit.internal.widget

class DefaultThemeImplB
class DefaultThemeImplC
class DefaultThemeImplG
class DefaultThemeImplH
class DefaultThemeImplP
class DefaultThemeImplQ
class FirstThemeImplB
class FirstThemeImplC
class FirstThemeImplG
class FirstThemeImplH
class FirstThemeImplP
class FirstThemeImplQ
class FourthThemeImplB
class FourthThemeImplC
class FourthThemeImplG
class FourthThemeImplH
class FourthThemeImplP
class FourthThemeImplQ
class SecondThemeImplB
class SecondThemeImplC
class SecondThemeImplG
class SecondThemeImplH
class SecondThemeImplP
class ThirdThemeImplB
class ThirdThemeImplC
class ThirdThemeImplG
class ThirdThemeImplH
class ThirdThemeImplP
class ThirdThemeImplQ

class SecondThemeImplK : SwitchStyleMarker

class ThirdThemeImplK : SwitchStyleMarker

/** The second theme's Q implementation. */
class ScreenUtil

/** The first theme's edit-text style, which draws as the base style does. */
class EditTextStylePrimary : EditTextStyleBase()
