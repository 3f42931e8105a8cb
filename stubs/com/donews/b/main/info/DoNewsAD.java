/* Stand-in for the DoNews ad SDK's ad request (not served here): keeps what its builder is given. */
package com.donews.b.main.info;

public class DoNewsAD {
    private String positionid;
    private int orientation;
    private int expressViewWidth;
    private int expressViewHeight;

    public static class Builder {
        private final DoNewsAD ad = new DoNewsAD();

        public Builder setPositionid(String positionid) {
            ad.positionid = positionid;
            return this;
        }

        public Builder setOrientation(int orientation) {
            ad.orientation = orientation;
            return this;
        }

        public Builder setExpressViewHeight(int expressViewHeight) {
            ad.expressViewHeight = expressViewHeight;
            return this;
        }

        public Builder setExpressViewWidth(int expressViewWidth) {
            ad.expressViewWidth = expressViewWidth;
            return this;
        }

        public DoNewsAD build() {
            return ad;
        }
    }
}
