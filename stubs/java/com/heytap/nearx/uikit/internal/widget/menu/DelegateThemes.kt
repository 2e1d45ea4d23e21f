/*
 * Stand-ins for the maker's UI kit theme implementations that Delegates names and the kit's tree lacks. Nothing
 * reads a member of them: each is only the object the factory hands out for its theme.
 */
package com.heytap.nearx.uikit.internal.widget.menu

class InnerActionMenuViewTheme1
class InnerActionMenuViewTheme2
class InnerActionMenuViewTheme3
class InnerActionMenuViewTheme4
