/* Stand-in for the DoNews ad SDK's ad request (not served here): keeps what its builder is given. */
package com.donews.b.main.info;

public class DoNewsAD {
    private final String positionid;
    private final int orientation;
    private final int expressViewWidth;
    private final int expressViewHeight;

    private DoNewsAD(Builder builder) {
        positionid = builder.positionid;
        orientation = builder.orientation;
        expressViewWidth = builder.expressViewWidth;
        expressViewHeight = builder.expressViewHeight;
    }

    public static class Builder {
        private String positionid;
        private int orientation;
        private int expressViewWidth;
        private int expressViewHeight;

        public Builder setPositionid(String positionid) {
            this.positionid = positionid;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setExpressViewHeight(int expressViewHeight) {
            this.expressViewHeight = expressViewHeight;
            return this;
        }

        public Builder setExpressViewWidth(int expressViewWidth) {
            this.expressViewWidth = expressViewWidth;
            return this;
        }

        public DoNewsAD build() {
            return new DoNewsAD(this);
        }
    }
}
