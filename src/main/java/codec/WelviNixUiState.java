package codec;

/** The value that SerializerOne encodes. */
public final class WelviNixUiState {
}
