package colors

import androidx.compose.ui.graphics.Color

/** The PIN screen's colours: the grey of the contact's title, and its link in the dark and light themes. */
val ContactTitleColor = Color(0xFF5F6368)
val LinkColorDark = Color(0xFF8AB4F8)
val LinkColorLight = Color(0xFF1A5DAD)
