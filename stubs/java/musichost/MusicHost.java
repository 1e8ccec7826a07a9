/*
 * Serves loopback GETs: /bg/0.txt returns "3" and /bg/<n>.png returns a solid 64x64 PNG in
 * COLOURS[n % 3], so /bg/4.png takes the second colour. Any /main/ or /effects/ file returns a
 * silent WAV, and any other path returns 404.
 */
package musichost;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.ImageIO;

/** Stand-in for the music screen's content host: placeholder bg/0.txt, bg/<n>.png, main/<file>, effects/<file>. */
public class MusicHost {
    private static final int[] COLOURS = {0x3F51B5, 0x00796B, 0x6A1B9A};

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.equals("/bg/0.txt") ? "3\n".getBytes()
                    : path.matches("/bg/\\d+\\.png") ? png(Integer.parseInt(path.replaceAll("\\D", "")))
                    : path.matches("/(main|effects)/[^/]+") ? wav() : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static byte[] png(int n) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) image.setRGB(i % 64, i / 64, COLOURS[n % COLOURS.length]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** One second of 8 kHz 8-bit mono silence. */
    private static byte[] wav() {
        ByteBuffer b = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 8000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(8000);
        while (b.hasRemaining()) b.put((byte) 128);
        return b.array();
    }
}
