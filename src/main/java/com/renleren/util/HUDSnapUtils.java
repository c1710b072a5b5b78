/*
 * Snaps a dragged HUD box to nearby alignment lines. calculateSnap treats X and Y separately,
 * testing the screen's left, right and centre (or top, bottom and centre) first and then the edges
 * and centres of every other box. On each axis the closest candidate within the threshold wins. It
 * returns the adjusted position together with the line that was snapped to, for drawing a guide.
 */
package com.renleren.util;

import java.util.List;

public class HUDSnapUtils {
    /**
     * Result of one snap: x and y are the new top-left corner, and guideX and guideY hold the
     * coordinate of the vertical and horizontal line used, or null when that axis did not snap.
     */
    public static class SnapResult {
        public final int x;
        public final int y;
        public final Integer guideX;
        public final Integer guideY;

        public SnapResult(int x, int y, Integer guideX, Integer guideY) {
            this.x = x;
            this.y = y;
            this.guideX = guideX;
            this.guideY = guideY;
        }
    }

    /**
     * Each entry of otherBounds is read as {x, y, width, height}. Worked X case: x = 103, w = 50,
     * screenW = 320, threshold 5, one other box at x 100 with width 80; screen left, right and
     * centre are 103, 167 and 32 away, left-to-left is 3, so x becomes 100 with guideX 100.
     */
    public static SnapResult calculateSnap(int x, int y, int w, int h, List<int[]> otherBounds, int screenW, int screenH, int threshold) {
        int finalX = x;
        int finalY = y;
        Integer guideX = null;
        Integer guideY = null;

        // Starting one past the threshold lets the first candidate in range win, and a later one
        // must be strictly closer. A tie therefore keeps the earlier candidate: screen lines
        // before boxes, and earlier boxes first. A negative threshold means nothing snaps.
        int bestXDiff = threshold + 1;
        int bestYDiff = threshold + 1;

        // Check screen edges and center
        // Screen Left
        int dScreenLeft = Math.abs(x - 0);
        if (dScreenLeft <= threshold && dScreenLeft < bestXDiff) {
            bestXDiff = dScreenLeft;
            finalX = 0;
            guideX = 0;
        }
        // Screen Right
        int dScreenRight = Math.abs((x + w) - screenW);
        if (dScreenRight <= threshold && dScreenRight < bestXDiff) {
            bestXDiff = dScreenRight;
            finalX = screenW - w;
            // The guide is the screen's right edge itself, while x moves so the box ends there.
            guideX = screenW;
        }
        // Screen Center X
        int dScreenCenterX = Math.abs((x + w / 2) - (screenW / 2));
        if (dScreenCenterX <= threshold && dScreenCenterX < bestXDiff) {
            bestXDiff = dScreenCenterX;
            // Centres use integer division: for w = 25 and screenW = 320, the box's left edge goes
            // to 160 - 12 = 148.
            finalX = (screenW / 2) - (w / 2);
            guideX = screenW / 2;
        }

        // Screen Top
        int dScreenTop = Math.abs(y - 0);
        if (dScreenTop <= threshold && dScreenTop < bestYDiff) {
            bestYDiff = dScreenTop;
            finalY = 0;
            guideY = 0;
        }
        // Screen Bottom
        int dScreenBottom = Math.abs((y + h) - screenH);
        if (dScreenBottom <= threshold && dScreenBottom < bestYDiff) {
            bestYDiff = dScreenBottom;
            finalY = screenH - h;
            guideY = screenH;
        }
        // Screen Center Y
        int dScreenCenterY = Math.abs((y + h / 2) - (screenH / 2));
        if (dScreenCenterY <= threshold && dScreenCenterY < bestYDiff) {
            bestYDiff = dScreenCenterY;
            finalY = (screenH / 2) - (h / 2);
            guideY = screenH / 2;
        }

        // Check against other boxes
        for (int[] other : otherBounds) {
            // The Y checks below mirror the X ones, with top, bottom and vertical centre in place
            // of left, right and horizontal centre.
            int ox = other[0];
            int oy = other[1];
            int ow = other[2];
            int oh = other[3];

            // Left to Left
            int dLeftLeft = Math.abs(x - ox);
            if (dLeftLeft <= threshold && dLeftLeft < bestXDiff) {
                bestXDiff = dLeftLeft;
                finalX = ox;
                guideX = ox;
            }
            // Right to Right
            int dRightRight = Math.abs((x + w) - (ox + ow));
            if (dRightRight <= threshold && dRightRight < bestXDiff) {
                bestXDiff = dRightRight;
                finalX = (ox + ow) - w;
                guideX = ox + ow;
            }
            // Left to Right (Right edge of other to the Left edge of self)
            int dLeftRight = Math.abs(x - (ox + ow));
            // Places this box directly right of the other one, touching its right edge.
            if (dLeftRight <= threshold && dLeftRight < bestXDiff) {
                bestXDiff = dLeftRight;
                finalX = ox + ow;
                guideX = ox + ow;
            }
            // Right to Left (Left edge of other to the Right edge of self)
            int dRightLeft = Math.abs((x + w) - ox);
            // Places this box directly left of the other one, ending at its left edge.
            if (dRightLeft <= threshold && dRightLeft < bestXDiff) {
                bestXDiff = dRightLeft;
                finalX = ox - w;
                guideX = ox;
            }
            // Center X to Center X
            int dCenterX = Math.abs((x + w / 2) - (ox + ow / 2));
            if (dCenterX <= threshold && dCenterX < bestXDiff) {
                bestXDiff = dCenterX;
                finalX = (ox + ow / 2) - (w / 2);
                guideX = ox + ow / 2;
            }

            // Top to Top
            int dTopTop = Math.abs(y - oy);
            if (dTopTop <= threshold && dTopTop < bestYDiff) {
                bestYDiff = dTopTop;
                finalY = oy;
                guideY = oy;
            }
            // Bottom to Bottom
            int dBottomBottom = Math.abs((y + h) - (oy + oh));
            if (dBottomBottom <= threshold && dBottomBottom < bestYDiff) {
                bestYDiff = dBottomBottom;
                finalY = (oy + oh) - h;
                guideY = oy + oh;
            }
            // Top to Bottom (Bottom edge of other to the Top edge of self)
            int dTopBottom = Math.abs(y - (oy + oh));
            if (dTopBottom <= threshold && dTopBottom < bestYDiff) {
                bestYDiff = dTopBottom;
                finalY = oy + oh;
                guideY = oy + oh;
            }
            // Bottom to Top (Top edge of other to the Bottom edge of self)
            int dBottomTop = Math.abs((y + h) - oy);
            if (dBottomTop <= threshold && dBottomTop < bestYDiff) {
                bestYDiff = dBottomTop;
                finalY = oy - h;
                guideY = oy;
            }
            // Center Y to Center Y
            int dCenterY = Math.abs((y + h / 2) - (oy + oh / 2));
            if (dCenterY <= threshold && dCenterY < bestYDiff) {
                bestYDiff = dCenterY;
                finalY = (oy + oh / 2) - (h / 2);
                guideY = oy + oh / 2;
            }
        }

        return new SnapResult(finalX, finalY, guideX, guideY);
    }
}
