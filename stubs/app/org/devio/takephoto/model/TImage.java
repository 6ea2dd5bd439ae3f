// Stand-in for TakePhoto's image bean (org.devio.takephoto.model.TImage): the local file path.
package org.devio.takephoto.model;

public class TImage {

    /**
     * Holds only the original path; TakePhoto's TImage also carries a compressed path, read
     * through getCompressPath.
     */
    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    public String getOriginalPath() {
        return path;
    }
}
