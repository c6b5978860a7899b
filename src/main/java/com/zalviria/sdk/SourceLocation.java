/*
 * Serializable position in some input: a source object plus a character offset, a byte offset, a
 * line and a column, all held in final fields. Equality and hashing use all five values, while
 * toString shows only the source, line and column.
 */
package com.zalviria.sdk;

import java.io.Serializable;

public class SourceLocation implements Serializable {
    final long byteOffset;
    final int column;
    final long charOffset;
    final Object source;
    final int line;
    /**
     * Shared value for an unknown position, with source "N/A" and -1 for every number.
     */
    public static final SourceLocation NOT_AVAILABLE = new SourceLocation("N/A", -1, -1, -1, -1);

    public SourceLocation(Object _source, long charOffset0, long byteOffset0, int line0, int column0)
    {
        source = _source;
        charOffset = charOffset0;
        byteOffset = byteOffset0;
        line = line0;
        column = column0;
    }

    public long getCharOffset() {
        return charOffset;
    }

    public boolean equals(Object other)
    {
        if (other == this) return true;
        if (other == null) return false;
        if (!(other instanceof SourceLocation)) return false;
        SourceLocation otherLoc = (SourceLocation) other;
        // Sources are compared with equals, and two null sources count as equal.
        if (source == null) {
            if (otherLoc.source != null) return false;
        } else if (!source.equals(otherLoc.source)) {
            return false;
        }

        return ((line == otherLoc.line)
                && (column == otherLoc.column)
                && (byteOffset == otherLoc.byteOffset)
                && (getCharOffset() == otherLoc.getCharOffset()));
    }

    public int hashCode() {
        int hash = (source == null) ? 1 : source.hashCode();
        hash ^= line;
        hash += column;
        hash ^= (int) byteOffset;
        hash += (int) charOffset;
        return hash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(80);
        sb.append("[Source: ");
        if (source == null) {
            sb.append("UNKNOWN");
        } else {
            sb.append(source.toString());
        }
        sb.append("; line: ").append(this.line);
        sb.append(", column: ").append(this.column);
        sb.append(']');
        return sb.toString();
    }
}
