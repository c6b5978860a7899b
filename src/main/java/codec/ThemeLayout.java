package codec;

/** A part of the theme that ThemeBuilder collects and ThemeSnapshot keeps. */
public final class ThemeLayout {
}
