// Stand-in for TakePhoto's Luban options (org.devio.takephoto.model.LubanOptions) and its builder a_2.
package org.devio.takephoto.model;

public class LubanOptions {

    private int maxWidth;
    private int maxHeight;
    private int maxSize;

    public static class a_2 {
        private final LubanOptions options = new LubanOptions();

        public a_2 a(int maxWidth) {
            options.maxWidth = maxWidth;
            return this;
        }

        public a_2 c(int maxHeight) {
            options.maxHeight = maxHeight;
            return this;
        }

        public a_2 b(int maxSize) {
            options.maxSize = maxSize;
            return this;
        }

        public LubanOptions a() {
            return options;
        }
    }
}
