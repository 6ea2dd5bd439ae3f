// Stand-in for TakePhoto's compression settings (org.devio.takephoto.compress.CompressConfig).
package org.devio.takephoto.compress;

import org.devio.takephoto.model.LubanOptions;

public class CompressConfig {

    /**
     * Stored only; the library's CompressConfig exposes them through getLubanOptions.
     */
    private final LubanOptions options;

    private CompressConfig(LubanOptions options) {
        this.options = options;
    }

    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig(options);
    }
}
