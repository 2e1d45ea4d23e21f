/*
 * Stand-ins for the maker's UI kit theme implementations that Delegates names and the kit's tree lacks. Nothing
 * reads a member of them: each is only the object the factory hands out for its theme.
 */
package com.heytap.nearx.uikit.internal.widget.floatingbutton

class NearFloatingButtonLabelTheme1
class NearFloatingButtonLabelTheme2
class NearFloatingButtonLabelTheme3
class NearFloatingButtonLabelTheme4
class NearFloatingButtonTheme1
class NearFloatingButtonTheme2
class NearFloatingButtonTheme3
class NearFloatingButtonTheme4
