package app.household3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList

/** A text the member edits, seeded with [initial] on first composition and kept across recreation. */
@Composable
fun rememberStringState(initial: String): MutableState<String> = rememberSaveable { mutableStateOf(initial) }

/** Saves an editable list of texts (the member's nicknames) as a plain list. */
val stringListSaver: Saver<SnapshotStateList<String>, Any> =
    listSaver(save = { it.toList() }, restore = { mutableStateListOf<String>().apply { addAll(it) } })
