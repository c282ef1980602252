// Stand-in for the app's backend server, for local runs and tests: a JDK HttpServer on 127.0.0.1
// that decodes GET query strings and form-encoded POST bodies, routes each path to Shop (state and
// logic, seeded from stubs/backend-seed.json) and answers JSON; media/<anything> answers a small
// generated PNG. fail() makes a path fail, as a failing server or network does.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path seedFile;
    private final Map<String, Function<Map<String, String>, Map<String, Object>>> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** Paths that fail until the next reset; true closes the connection unanswered, false answers 500. */
    private final Map<String, Boolean> failing = new HashMap<>();
    private Shop shop;

    private BackendServer(int port, Path seedFile) throws IOException {
        this.seedFile = seedFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        shop = new Shop(seedFile, url());
        routes.put("splash_screen/", p -> shop.splashScreen(p));
        routes.put("verify/", p -> shop.verify(p));
        routes.put("home/", p -> shop.home(p));
        routes.put("colony/", p -> shop.colony(p));
        routes.put("update_address/", p -> shop.updateAddress(p));
        routes.put("sub_category_list/", p -> shop.subCategoryList(p));
        routes.put("products/", p -> shop.products(p));
        routes.put("search/", p -> shop.search(p));
        routes.put("update_cart/", p -> shop.updateCart(p));
        routes.put("update_product_size/", p -> shop.updateProductSize(p));
        routes.put("cart/", p -> shop.cart(p));
        routes.put("checkout/", p -> shop.checkout(p));
        routes.put("redeem_coupon/", p -> shop.redeemCoupon(p));
        routes.put("place_order/", p -> shop.placeOrder(p));
        routes.put("my_orders/", p -> shop.myOrders(p));
        routes.put("send_notifications_list/", p -> shop.notifications(p));
        routes.put("show_referral_code/", p -> shop.referral(p));
        routes.put("about_us/", p -> shop.aboutUs(p));
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
    }

    /** Binds 127.0.0.1:port (0 = any free port), loads the seed and starts serving. */
    public static BackendServer start(int port, Path seedFile) throws IOException {
        BackendServer backend = new BackendServer(port, seedFile);
        backend.server.start();
        return backend;
    }

    /** The base URL, with a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Reloads the seed: fresh state. */
    public void reset() {
        try {
            Shop fresh = new Shop(seedFile, url());
            synchronized (this) {
                shop = fresh;
                failing.clear();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot reload " + seedFile, e);
        }
    }

    /** Until the next reset, path (e.g. "colony/") fails as a network error (drop) or with status 500. */
    public synchronized void fail(String path, boolean drop) {
        failing.put(path, drop);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Args: [port] [seedFile], defaults 8000 and stubs/backend-seed.json. Serves until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8000;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/backend-seed.json");
        BackendServer backend = start(port, seed);
        System.out.println(backend.url());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("media/")) {
                send(exchange, 200, "image/png", png(path));
                return;
            }
            if (!path.endsWith("/")) path += "/";
            Boolean drop;
            synchronized (this) {
                drop = failing.get(path);
            }
            if (Boolean.TRUE.equals(drop)) {
                exchange.close();
                return;
            }
            Function<Map<String, String>, Map<String, Object>> route = routes.get(path);
            Map<String, String> params = new HashMap<>();
            decode(exchange.getRequestURI().getRawQuery(), params);
            decode(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            Object reply;
            int status = 200;
            synchronized (this) {
                if (drop != null) {
                    status = 500;
                    reply = Shop.refuse("Failing on purpose: " + path);
                } else if (route == null) {
                    status = 404;
                    reply = Shop.refuse("Unknown path " + path);
                } else {
                    reply = route.apply(params);
                }
            }
            send(exchange, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8",
                    gson.toJson(Shop.refuse("Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Decodes a=b&c=d (query string or form body) into params; later values win. */
    private static void decode(String encoded, Map<String, String> params) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static final int[] COLOURS = {0xF4A261, 0x8AB17D, 0xE9C46A, 0x90BEDE, 0xE5989B, 0xB5A8D6};

    /** A 64x64 solid-colour PNG; the colour follows the path, so different images differ. */
    static byte[] png(String path) throws IOException {
        int size = 64, rgb = COLOURS[Math.floorMod(path.hashCode(), COLOURS.length)];
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) idat.write(buffer, 0, deflater.deflate(buffer));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size)
                .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
