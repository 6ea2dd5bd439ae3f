/*
 * The shader program is built once. Then, for each frame, the caller sets the quad with
 * createBuffers, uploads the three planes with buildTextures and draws with drawFrame, all on the
 * thread that owns the GL context. The textures are kept between frames and are reallocated only
 * when the frame size changes. drawFrame does nothing until a linked program, a vertex buffer and
 * textures all exist, so an early call draws nothing.
 */
package com.dratelor.ivbaby.video;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GLES 2.0 program that draws one I420 frame (Y, U, V planes as three luminance textures)
 * converted to RGB in the fragment shader.
 */
public class GLProgram {

    /** Quad covering the viewport, as a triangle strip of (x, y). */
    public static final float[] DEFAULT_VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

    /** Texture coordinates for DEFAULT_VERTICES; rows run top-down in the frame. */
    private static final float[] TEXTURE_COORDS = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    private static final String VERTEX_SHADER = "attribute vec4 vPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "varying vec2 tc;\n"
            + "void main() {\n"
            + "  gl_Position = vPosition;\n"
            + "  tc = aTexCoord;\n"
            + "}\n";

    /**
     * u and v are centred by subtracting 0.5, and the factors are the full-range BT.601 YUV-to-RGB
     * ones. For example, y = 0.5 with u = v = 0.5 gives grey (0.5, 0.5, 0.5).
     */
    private static final String FRAGMENT_SHADER = "precision mediump float;\n"
            + "uniform sampler2D tex_y;\n"
            + "uniform sampler2D tex_u;\n"
            + "uniform sampler2D tex_v;\n"
            + "varying vec2 tc;\n"
            + "void main() {\n"
            + "  float y = texture2D(tex_y, tc).r;\n"
            + "  float u = texture2D(tex_u, tc).r - 0.5;\n"
            + "  float v = texture2D(tex_v, tc).r - 0.5;\n"
            + "  gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0);\n"
            + "}\n";

    /**
     * Stays 0 until a link succeeds; isProgramBuilt and drawFrame both test it.
     */
    private int program;
    private int positionHandle;
    private int coordHandle;
    /**
     * Both arrays are indexed 0 = Y, 1 = U, 2 = V. This is the order in which planes are uploaded
     * and bound to texture units 0 to 2.
     */
    private final int[] samplerHandles = new int[3];
    private final int[] textures = new int[3];
    /**
     * Holds the last array given to createBuffers and is compared by reference to skip rebuilds.
     */
    private float[] vertices;
    private FloatBuffer vertexBuffer;
    private FloatBuffer coordBuffer;
    /**
     * Size the textures were allocated at; a different incoming size reallocates them.
     */
    private int frameWidth;
    private int frameHeight;

    public boolean isProgramBuilt() {
        return program != 0;
    }

    public void buildProgram() {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        int p = GLES20.glCreateProgram();
        GLES20.glAttachShader(p, vertexShader);
        GLES20.glAttachShader(p, fragmentShader);
        GLES20.glLinkProgram(p);
        int[] status = new int[1];
        GLES20.glGetProgramiv(p, GLES20.GL_LINK_STATUS, status, 0);
        // On a link failure the program stays 0, so buildProgram can be called again and drawFrame
        // meanwhile draws nothing.
        if (status[0] != GLES20.GL_TRUE) {
            Log.e("GLProgram", "link failed: " + GLES20.glGetProgramInfoLog(p));
            GLES20.glDeleteProgram(p);
            return;
        }
        program = p;
        // Handles are looked up only after a good link. A value of -1 means the name is not an
        // active attribute or uniform.
        positionHandle = GLES20.glGetAttribLocation(p, "vPosition");
        coordHandle = GLES20.glGetAttribLocation(p, "aTexCoord");
        samplerHandles[0] = GLES20.glGetUniformLocation(p, "tex_y");
        samplerHandles[1] = GLES20.glGetUniformLocation(p, "tex_u");
        samplerHandles[2] = GLES20.glGetUniformLocation(p, "tex_v");
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A compile error is only logged. The shader id is still returned, and the link then
        // fails, which buildProgram reports.
        if (status[0] != GLES20.GL_TRUE) {
            Log.e("GLProgram", "compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    /** Called for every frame; the buffers are rebuilt only when given other vertices. */
    public synchronized void createBuffers(float[] vert) {
        // This is a reference comparison. Passing the same array again, even with changed
        // contents, keeps the old buffer, so pass a new array to change the quad.
        if (vert == vertices) {
            return;
        }
        vertices = vert;
        vertexBuffer = floatBuffer(vert);
        // The texture coordinates never change, so their buffer is built only once.
        if (coordBuffer == null) {
            coordBuffer = floatBuffer(TEXTURE_COORDS);
        }
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // A direct buffer in native byte order is used because GL reads from native memory. At 4
        // bytes per float, the 8 quad values take 32 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // The position is reset to 0 so that GL reads from the first value.
        buffer.put(values).position(0);
        return buffer;
    }

    /** Uploads the planes: Y at width x height, U and V at half that in each direction. */
    public void buildTextures(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height) {
        // Allocates on the first frame and on any size change; otherwise the same three textures
        // are refilled.
        if (textures[0] == 0 || width != frameWidth || height != frameHeight) {
            if (textures[0] != 0) {
                // textures[0] is 0 before the first allocation, so old names are deleted only when
                // they exist.
                GLES20.glDeleteTextures(3, textures, 0);
            }
            GLES20.glGenTextures(3, textures, 0);
            for (int texture : textures) {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
                // GLES 2.0 accepts non-power-of-two textures only with clamp-to-edge wrapping and
                // no mipmaps. Linear filtering with these clamps meets that for any frame size.
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            }
            frameWidth = width;
            frameHeight = height;
        }
        // Rows are tightly packed single bytes. With the default 4-byte alignment, a plane whose
        // width is not a multiple of 4 would be read with shifted rows, for example a U plane 322
        // / 2 = 161 wide.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        ByteBuffer[] planes = {y, u, v};
        for (int i = 0; i < 3; i++) {
            // Chroma planes are half size in each direction. A 640x480 frame uploads Y at 640x480
            // and U and V at 320x240; odd sizes round down by integer division.
            int w = i == 0 ? width : width / 2;
            int h = i == 0 ? height : height / 2;
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, w, h, 0,
                    GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, planes[i]);
        }
    }

    public synchronized void drawFrame() {
        if (program == 0 || vertexBuffer == null || textures[0] == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        // Two floats per vertex with an 8-byte stride, which matches both DEFAULT_VERTICES and
        // TEXTURE_COORDS.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(coordHandle, 2, GLES20.GL_FLOAT, false, 8, coordBuffer);
        GLES20.glEnableVertexAttribArray(coordHandle);
        // Plane i is bound to texture unit i and its sampler is set to i, so tex_y, tex_u and
        // tex_v read units 0, 1 and 2.
        for (int i = 0; i < 3; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glUniform1i(samplerHandles[i], i);
        }
        // Four vertices drawn as a strip make the two triangles of the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // The attribute arrays are disabled and unit 0 is made active again, so later GL code
        // starts from the default state.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(coordHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }
}
