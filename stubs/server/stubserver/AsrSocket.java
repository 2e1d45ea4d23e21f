package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Locale;

/**
 * Plain stand-in for the cloud speech-recognition WebSocket (asr/AsrComponent, URL from the system property
 * slp.asr.url). It cannot transcribe: it speaks AsrComponent's protocol and answers from what the protocol carries.
 * "start" command -> {"action":"text"} (the client then streams 16 kHz mono PCM as binary frames); for every second
 * of audio a partial result; "end" command -> the final result (eof 1) and {"action":"final"}. The close is the
 * client's: after "final" it stops its socket, sends a close frame and drops the connection when that is not answered
 * at once; the stand-in answers none (a close reaching the client while its recognition still runs reads there as a
 * cancel, asr/AsrComponent), it reads on until the client has gone.
 * The result text states how much audio and how much of it carried sound, e.g. "2.0 s of audio, 1.5 s voiced".
 */
public final class AsrSocket {
    private static ServerSocket server;

    private AsrSocket() {}

    /** Starts the endpoint on a free port of 127.0.0.1 and returns its ws:// URL. */
    public static synchronized String start() throws IOException {
        stop();
        server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        ServerSocket s = server;
        Thread accept = new Thread(() -> {
            while (!s.isClosed()) {
                try {
                    Socket c = s.accept();
                    new Thread(() -> session(c), "asr-session").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "asr-accept");
        accept.setDaemon(true);
        accept.start();
        return "ws://127.0.0.1:" + s.getLocalPort() + "/asr";
    }

    public static synchronized void stop() {
        if (server != null) try { server.close(); } catch (IOException ignored) { }
        server = null;
    }

    private static void session(Socket c) {
        try (c) {
            DataInputStream in = new DataInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            if (!handshake(in, out)) return;
            long bytes = 0, voiced = 0, reported = 0;
            while (true) {
                // The FIN bit is never read and continuation frames (opcode 0) are dropped, so a
                // message the client splits over several frames is not joined here as a WebSocket
                // server would join it.
                int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte(), op = b0 & 0x0f;
                long len = b1 & 0x7f;
                if (len == 126) len = in.readUnsignedShort(); else if (len == 127) len = in.readLong();
                byte[] mask = new byte[4];
                // An unmasked client frame is taken as it is, since the zero mask leaves it
                // unchanged, where a WebSocket server closes the connection instead.
                if ((b1 & 0x80) != 0) in.readFully(mask);
                byte[] data = new byte[(int) len];
                in.readFully(data);
                for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
                if (op == 8) { while (in.read() >= 0) { } return; }
                // A ping (opcode 9) gets no pong in this stub, unlike a WebSocket endpoint, which
                // answers every ping it gets before a close.
                if (op == 2) {
                    bytes += data.length;
                    for (int i = 0; i + 1 < data.length; i += 2) if (Math.abs((short) ((data[i] & 0xff) | (data[i + 1] << 8))) > 500) voiced += 2;
                    if (bytes - reported >= 32000) { reported = bytes; send(out, 1, result(bytes, voiced, 0)); }
                } else if (op == 1) {
                    JsonObject cmd = JsonParser.parseString(new String(data, StandardCharsets.UTF_8)).getAsJsonObject();
                    String command = cmd.has("command") ? cmd.get("command").getAsString() : "";
                    if (command.equals("start")) send(out, 1, "{\"code\":200,\"action\":\"text\"}".getBytes(StandardCharsets.UTF_8));
                    else if (command.equals("end")) {
                        send(out, 1, result(bytes, voiced, 1));
                        send(out, 1, "{\"code\":200,\"action\":\"final\"}".getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static byte[] result(long bytes, long voiced, int eof) {
        String text = String.format(Locale.ROOT, "%.1f s of audio, %.1f s voiced", bytes / 32000.0, voiced / 32000.0);
        JsonObject base = new JsonObject();
        base.addProperty("asr", text);
        base.addProperty("eof", eof);
        JsonObject asr = new JsonObject(), data = new JsonObject(), msg = new JsonObject();
        asr.add("base", base);
        data.add("asr", asr);
        msg.addProperty("code", 200);
        msg.addProperty("action", "result");
        msg.add("data", data);
        return msg.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static boolean handshake(InputStream in, OutputStream out) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
            int b = in.read();
            if (b < 0) return false;
            head.write(b);
        }
        // Only Sec-WebSocket-Key is read here. A WebSocket server checks the method and the
        // Upgrade and Sec-WebSocket-Version headers before its 101 reply, and this stub does not.
        String key = null;
        for (String line : head.toString(StandardCharsets.ISO_8859_1).split("\r\n"))
            if (line.toLowerCase(Locale.ROOT).startsWith("sec-websocket-key:")) key = line.substring(18).trim();
        if (key == null) return false;
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        return true;
    }

    private static synchronized void send(OutputStream out, int op, byte[] data) throws IOException {
        out.write(0x80 | op);
        if (data.length < 126) out.write(data.length);
        else { out.write(126); out.write(data.length >> 8); out.write(data.length & 0xff); }
        out.write(data);
        out.flush();
    }
}
