/*
 * Builds a white ring-segment drawable in a 48 by 48 viewport: the outer arc (radius 21.5 around
 * 24,24) sweeps 108 degrees from 70 to 178, the inner arc (radius 16.5) runs back from 178 to 70,
 * and closing the path joins them into a 5-unit band.
 */
package de.meldalio.tpd.sbp.widget;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;

public class ExecutingArc {
    static ShapeDrawable createArcDrawable() {
        RectF outer = new RectF(2.5F, 2.5F, 45.5F, 45.5F);
        RectF inner = new RectF(7.5F, 7.5F, 40.5F, 40.5F);
        Path path = new Path();
        path.reset();
        path.arcTo(outer, 70.0F, 108.0F);
        path.arcTo(inner, 178.0F, -108.0F);
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 48.0F, 48.0F));
        drawable.getPaint().setColor(-1);
        return drawable;
    }
}
