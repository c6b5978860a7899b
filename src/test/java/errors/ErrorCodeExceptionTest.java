package errors;

import org.junit.Test;

public class ErrorCodeExceptionTest {
    @Test(expected = IllegalArgumentException.class)
    public void anEmptyMessageIsRejected() {
        new ErrorCodeException("", 2);
    }
}
