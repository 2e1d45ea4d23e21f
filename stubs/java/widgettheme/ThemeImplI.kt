/*
 * Stand-ins for the maker's UI kit theme implementations that WidgetFactory (createImplI) names and the kit's tree lacks. Nothing
 * reads a member of them: each is only the object the factory hands out for its theme.
 */
package widgettheme

class DefaultThemeImplI
class FirstThemeImplI
class SecondThemeImplI
class ThirdThemeImplI
class FourthThemeImplI
