/*
 * Stand-ins for the maker's UI kit theme implementations that Delegates names and the kit's tree lacks. Nothing
 * reads a member of them: each is only the object the factory hands out for its theme.
 */
package com.heytap.nearx.uikit.internal.widget.progress

class NearHorizontalProgressBarTheme1
class NearHorizontalProgressBarTheme2
class NearHorizontalProgressBarTheme3
class NearHorizontalProgressBarTheme4
