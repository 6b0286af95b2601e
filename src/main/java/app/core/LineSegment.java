/*
 * Path segment that appends a straight line to (x, y) in untransformed space.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LineSegment extends PathSegment {
    public float x;
    public float y;

    @Override
    public final void applyTo(Matrix matrix, Path path) {
        // The path is mapped back through the inverse, the line is added, then the matrix is
        // reapplied.
        Matrix inverse = inverseMatrix;
        matrix.invert(inverse);
        path.transform(inverse);
        path.lineTo(x, y);
        path.transform(matrix);
    }
}
