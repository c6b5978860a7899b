package codec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The property type under which an encoded field keeps its tag. */
@Retention(RetentionPolicy.RUNTIME)
public @interface DropLocationScreen {}
