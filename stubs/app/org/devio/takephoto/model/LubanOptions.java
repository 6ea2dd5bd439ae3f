// Stand-in for TakePhoto's Luban options (org.devio.takephoto.model.LubanOptions) and its builder Builder.
package org.devio.takephoto.model;

public class LubanOptions {

    private int maxWidth;
    private int maxHeight;
    private int maxSize;

    public static class Builder {
        private final LubanOptions options = new LubanOptions();

        public Builder a(int maxWidth) {
            options.maxWidth = maxWidth;
            return this;
        }

        public Builder c(int maxHeight) {
            options.maxHeight = maxHeight;
            return this;
        }

        public Builder b(int maxSize) {
            options.maxSize = maxSize;
            return this;
        }

        public LubanOptions a() {
            return options;
        }
    }
}
