/*
 * Stand-ins for the maker's UI kit theme implementations that WidgetFactory (createImplA) names and the kit's tree lacks. Nothing
 * reads a member of them: each is only the object the factory hands out for its theme.
 */
package widgetstyle

class DefaultThemeImplA
class FirstThemeImplA
class SecondThemeImplA
class ThirdThemeImplA
class FourthThemeImplA
