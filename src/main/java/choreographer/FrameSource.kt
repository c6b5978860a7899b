package choreographer

/** Marks an object that hands out the frame callbacks of a display, as [ChoreographerSource] does. */
interface FrameSource
