// Stand-in for the app's backend server, for local runs and tests: the in-memory state (seeded from
// stubs/backend-seed.json) and the logic of every path the app's api/ interfaces call. Replies use
// the JSON keys of the app's model classes.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** State and logic. Every public endpoint method takes the decoded request parameters. */
class Shop {

    // ---- seed model (field names = keys of backend-seed.json) ----

    static class Seed {
        int version;
        String helpline_number;
        int next_order_id;
        Map<String, List<Colony>> cities;
        List<User> users;
        List<Restaurant> restaurants;
        List<Slider> sliders;
        List<Coupon> coupons;
        Charges charges;
        Map<String, String> referral;
        Map<String, String> about_us;
    }

    static class Colony { int colony_id; String colony_name; }

    static class User {
        String mobile, name, pending_otp, house_number, locality, colony_name, city, fcm, refer_code;
        List<String> access_tokens = new ArrayList<>();
        int count_signup, count_invoice, count_redeemed;
        List<Map<String, String>> notifications = new ArrayList<>();
        List<Map<String, Object>> orders = new ArrayList<>();
        transient Cart cart = new Cart();
    }

    static class Restaurant {
        int restaurant_id, heavy_orders_flag, default_sorting_order;
        String city, name, mobile, image, start_time, end_time, min_order, delivery_charges, rating, description;
        List<SubCategory> sub_categories = new ArrayList<>();
    }

    static class SubCategory {
        int sub_category_id;
        String name, image, description;
        List<Product> products = new ArrayList<>();
    }

    static class Product {
        int product_id;
        String name, image;
        boolean sold;
        List<Size> sizes = new ArrayList<>();
    }

    static class Size { int product_size_id, price, discounted_price; String size, unit; }

    static class Slider { String image_url, search_query; }

    static class Coupon { String code; int discount, min_order; }

    static class Charges {
        int gst_percent, packing_charges, free_delivery_above, express_delivery_charges;
        String express_delivery_message;
        List<String> slots;
    }

    /** One restaurant at a time; one line per product. */
    static class Cart {
        Restaurant restaurant;
        List<Line> lines = new ArrayList<>();
    }

    static class Line { Product product; Size size; int quantity; }

    // ---- state ----

    private final Seed seed;
    private final String baseUrl;
    private final Map<String, User> usersByToken = new LinkedHashMap<>();
    private final Map<Integer, Product> products = new LinkedHashMap<>();
    private final Map<Integer, Restaurant> restaurantOfProduct = new LinkedHashMap<>();
    private final Map<Integer, SubCategory> subCategories = new LinkedHashMap<>();
    private final Map<Integer, Restaurant> restaurantOfSubCategory = new LinkedHashMap<>();
    private int nextOrderId;

    Shop(Path seedFile, String baseUrl) throws IOException {
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        }
        this.baseUrl = baseUrl;
        nextOrderId = seed.next_order_id;
        for (User u : seed.users) {
            u.cart = new Cart();
            for (String t : u.access_tokens) usersByToken.put(t, u);
        }
        for (Restaurant r : seed.restaurants) {
            for (SubCategory s : r.sub_categories) {
                subCategories.put(s.sub_category_id, s);
                restaurantOfSubCategory.put(s.sub_category_id, r);
                for (Product p : s.products) {
                    products.put(p.product_id, p);
                    restaurantOfProduct.put(p.product_id, r);
                }
            }
        }
    }

    // ---- JSON helpers ----

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    static Map<String, Object> refuse(String message) {
        return obj("success", false, "message", message);
    }

    private static Map<String, Object> ok(String message) {
        return obj("success", true, "message", message);
    }

    private static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    private static int num(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(str(p, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Image paths of the seed are relative to the server itself. */
    private String image(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return baseUrl + path;
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private User user(Map<String, String> p) {
        return usersByToken.get(str(p, "access_token"));
    }

    private static final String NO_USER = "Invalid or missing access token. Please log in again.";

    static boolean isOpenNow(Restaurant r) {
        LocalTime now = LocalTime.now().withNano(0);
        LocalTime start = LocalTime.parse(r.start_time), end = LocalTime.parse(r.end_time);
        return now.isAfter(start) && now.isBefore(end);
    }

    private static Size sizeOf(Product product, int sizeId) {
        for (Size s : product.sizes) if (s.product_size_id == sizeId) return s;
        return null;
    }

    private static Line lineOf(Cart cart, int productId) {
        for (Line l : cart.lines) if (l.product.product_id == productId) return l;
        return null;
    }

    private static int cartCount(Cart c) {
        int n = 0;
        for (Line l : c.lines) n += l.quantity;
        return n;
    }

    private static int cartTotal(Cart c) {
        int t = 0;
        for (Line l : c.lines) t += l.size.price * l.quantity;
        return t;
    }

    private static int cartTotalDiscounted(Cart c) {
        int t = 0;
        for (Line l : c.lines) t += l.size.discounted_price * l.quantity;
        return t;
    }

    private static List<Map<String, Object>> sizeList(Product p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Size s : p.sizes) {
            list.add(obj("product_size_id", s.product_size_id, "price", s.price,
                    "discounted_price", s.discounted_price, "unit", s.unit, "size", s.size));
        }
        return list;
    }

    /** A ProductListDetails row carrying the user's cart quantity and size. */
    private Map<String, Object> productRow(Product p, User u) {
        Line line = lineOf(u.cart, p.product_id);
        return obj("name", p.name, "product_id", p.product_id,
                "quantity", line == null ? 0 : line.quantity,
                "product_size_id", line == null ? p.sizes.get(0).product_size_id : line.size.product_size_id,
                "product_size_list", sizeList(p), "image", image(p.image), "sold", p.sold);
    }

    private Map<String, Object> restaurantRow(Restaurant r) {
        return obj("restaurant_id", r.restaurant_id, "name", r.name, "image", image(r.image),
                "start_time", r.start_time, "end_time", r.end_time, "min_order", r.min_order,
                "delivery_charges", r.delivery_charges, "rating", r.rating,
                "heavy_orders_flag", r.heavy_orders_flag, "default_sorting_order", r.default_sorting_order,
                "description", r.description);
    }

    private List<Restaurant> restaurantsOf(String city) {
        List<Restaurant> list = new ArrayList<>();
        for (Restaurant r : seed.restaurants) if (r.city.equalsIgnoreCase(city)) list.add(r);
        list.sort((a, b) -> Integer.compare(a.default_sorting_order, b.default_sorting_order));
        return list;
    }

    private Coupon coupon(String code) {
        for (Coupon c : seed.coupons) if (c.code.equalsIgnoreCase(code)) return c;
        return null;
    }

    /** Null when the coupon may be used on this cart, else the reason. */
    private static String couponProblem(Coupon c, String code, Cart cart) {
        if (c == null) return "Invalid coupon code " + code;
        int total = cartTotalDiscounted(cart);
        if (total < c.min_order) {
            return "Coupon " + c.code + " needs an order of at least Rs " + c.min_order
                    + ". Add items worth Rs " + (c.min_order - total) + " more.";
        }
        return null;
    }

    /** The bill of a non-empty cart, shared by checkout/ and place_order/. */
    private Map<String, Object> bill(Cart cart) {
        Charges ch = seed.charges;
        int total = cartTotal(cart), discounted = cartTotalDiscounted(cart);
        double gst = money(discounted * ch.gst_percent / 100.0);
        boolean free = discounted >= ch.free_delivery_above;
        int delivery = free ? 0 : Integer.parseInt(cart.restaurant.delivery_charges);
        String freeMessage = free ? "You get free delivery on orders above Rs " + ch.free_delivery_above
                : "Add items worth Rs " + (ch.free_delivery_above - discounted) + " more for free delivery";
        double totalBill = money(discounted + gst + delivery + ch.packing_charges);
        return obj("success", true, "message", "",
                "delivery_charges", delivery, "packing_charges", ch.packing_charges,
                "slots", ch.slots, "free_delivery_message", freeMessage,
                "total_bill", totalBill, "express_delivery_charges", ch.express_delivery_charges,
                "express_delivery_message", ch.express_delivery_message,
                "restaurant_name", cart.restaurant.name,
                "total_express_bill", money(totalBill + ch.express_delivery_charges),
                "total", total, "total_discounted", discounted, "total_gst", gst,
                "cart_count", cartCount(cart));
    }

    // ---- endpoints ----

    Map<String, Object> splashScreen(Map<String, String> p) {
        Map<String, Object> reply = ok(seed.version > 1
                ? "A new version is available. Please update the app." : "Welcome");
        reply.put("version", seed.version);
        return reply;
    }

    Map<String, Object> verify(Map<String, String> p) {
        String mobile = str(p, "mobile"), otp = str(p, "otp"), name = str(p, "name"), refer = str(p, "refer_code");
        if (mobile.isEmpty()) return refuse("Please enter your mobile number");
        if (otp.isEmpty()) return refuse("Please enter the OTP");
        User u = null;
        for (User x : seed.users) if (x.mobile.equals(mobile)) u = x;
        if (u == null || u.pending_otp == null || !u.pending_otp.equals(otp)) return refuse("Invalid OTP");
        u.pending_otp = null;
        if (!name.isEmpty()) u.name = name;
        if (!refer.isEmpty()) {
            for (User x : seed.users) if (x != u && refer.equalsIgnoreCase(x.refer_code)) x.count_signup++;
        }
        String token = "token-" + UUID.randomUUID().toString().replace("-", "");
        u.access_tokens.add(token);
        usersByToken.put(token, u);
        Map<String, Object> reply = ok("Verified");
        reply.put("access_token", token);
        return reply;
    }

    Map<String, Object> home(Map<String, String> p) {
        User u = user(p);
        if (u == null) return refuse(NO_USER);
        if (!str(p, "fcm").isEmpty()) u.fcm = str(p, "fcm");
        String city = str(p, "city_name").isEmpty() ? u.city : str(p, "city_name");
        List<Map<String, Object>> restaurants = new ArrayList<>();
        if (city != null) for (Restaurant r : restaurantsOf(city)) restaurants.add(restaurantRow(r));
        List<Map<String, Object>> sliders = new ArrayList<>();
        for (Slider s : seed.sliders) {
            sliders.add(obj("image_url", image(s.image_url), "search_query", s.search_query,
                    "sub_category_details_list", new ArrayList<>(), "product_id", 0, "sub_category_id", 0));
        }
        Map<String, Object> reply = ok(restaurants.isEmpty() ? "No restaurants deliver here yet" : "");
        reply.put("cart_count", cartCount(u.cart));
        reply.put("restaurant_list", restaurants);
        reply.put("helpline_number", seed.helpline_number);
        reply.put("slider_list", sliders);
        return reply;
    }

    Map<String, Object> colony(Map<String, String> p) {
        if (user(p) == null) return refuse(NO_USER);
        String city = str(p, "city");
        for (Map.Entry<String, List<Colony>> e : seed.cities.entrySet()) {
            if (e.getKey().equalsIgnoreCase(city)) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Colony c : e.getValue()) list.add(obj("colony_name", c.colony_name, "colony_id", c.colony_id));
                Map<String, Object> reply = ok("");
                reply.put("colony_list", list);
                return reply;
            }
        }
        return refuse(city.isEmpty() ? "Please choose a city" : "We do not deliver in " + city + " yet");
    }

    Map<String, Object> updateAddress(Map<String, String> p) {
        User u = user(p);
        if (u == null) return refuse(NO_USER);
        String[][] fields = {{"name", "name"}, {"house_number", "house number"}, {"locality", "locality"},
                {"colony_name", "colony"}, {"city", "city"}};
        for (String[] f : fields) {
            if (str(p, f[0]).isEmpty()) return refuse("Please enter your " + f[1]);
        }
        String city = str(p, "city"), colony = str(p, "colony_name");
        List<Colony> colonies = null;
        for (Map.Entry<String, List<Colony>> e : seed.cities.entrySet()) {
            if (e.getKey().equalsIgnoreCase(city)) colonies = e.getValue();
        }
        if (colonies == null) return refuse("We do not deliver in " + city + " yet");
        boolean found = false;
        for (Colony c : colonies) if (c.colony_name.equalsIgnoreCase(colony)) found = true;
        if (!found) return refuse(colony + " is not a colony of " + city);
        u.name = str(p, "name");
        u.house_number = str(p, "house_number");
        u.locality = str(p, "locality");
        u.colony_name = colony;
        u.city = city;
        if (!str(p, "fcm").isEmpty()) u.fcm = str(p, "fcm");
        return ok("Address saved");
    }

    Map<String, Object> subCategoryList(Map<String, String> p) {
        User u = user(p);
        if (u == null) return refuse(NO_USER);
        Restaurant r = null;
        for (Restaurant x : seed.restaurants) if (x.restaurant_id == num(p, "category_id")) r = x;
        if (r == null) return refuse("Restaurant not found");
        List<Map<String, Object>> list = new ArrayList<>();
        for (SubCategory s : r.sub_categories) {
            list.add(obj("sub_category_id", s.sub_category_id, "name", s.name, "image", image(s.image),
                    "description", s.description));
        }
        return obj("message", "", "success", true, "total", cartTotal(u.cart),
                "total_discounted", cartTotalDiscounted(u.cart), "cart_count", cartCount(u.cart),
                "sub_category_list", list);
    }

    Map<String, Object> products(Map<String, String> p) {
        User u = user(p);
        if (u == null) return refuse(NO_USER);
        SubCategory s = subCategories.get(num(p, "sub_category_id"));
        if (s == null) return refuse("Category not found");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Product x : s.products) list.add(productRow(x, u));
        Map<String, Object> reply = ok(list.isEmpty() ? "No products here yet" : "");
        reply.put("product_list", list);
        return reply;
    }

    /** Answers both searches: product_list (products search) and restaurant_list (restaurants search). */
    Map<String, Object> search(Map<String, String> p) {
        User u = user(p);
        if (u == null) return refuse(NO_USER);
        String q = str(p, "query").toLowerCase();
        if (q.isEmpty()) return refuse("Please type something to search");
        List<Map<String, Object>> productList = new ArrayList<>(), restaurantList = new ArrayList<>();
        for (Restaurant r : restaurantsOf(u.city == null ? "" : u.city)) {
            boolean match = r.name.toLowerCase().contains(q) || r.description.toLowerCase().contains(q);
            for (SubCategory s : r.sub_categories) {
                for (Product x : s.products) {
                    if (x.name.toLowerCase().contains(q)) {
                        productList.add(productRow(x, u));
                        match = true;
                    }
                }
            }
            if (match) restaurantList.add(restaurantRow(r));
        }
        Map<String, Object> reply = ok(productList.isEmpty() && restaurantList.isEmpty()
                ? "Nothing found for \"" + str(p, "query") + "\"" : "");
        reply.put("product_list", productList);
        reply.put("restaurant_list", restaurantList);
        return reply;
    }

    /** operation_type 1 adds one, -1 takes one away (the quantity field the app sends is its own view). */
    Map<String, Object> updateCart(Map<String, String> p) {
        User u = user(p);
        if (u == null) return refuse(NO_USER);
        int op = num(p, "operation_type");
        if (op != 1 && op != -1) return refuse("Invalid operation_type (1 adds, -1 removes)");
        Product product = products.get(num(p, "product_id"));
        if (product == null) return refuse("Product not found");
        Restaurant r = restaurantOfProduct.get(product.product_id);
        Cart cart = u.cart;
        if (op == 1) {
            if (product.sold) return refuse(product.name + " is sold out");
            if (!isOpenNow(r)) return refuse(r.name + " is closed now");
            if (cart.restaurant != null && cart.restaurant != r) {
                if ("true".equalsIgnoreCase(str(p, "clear_cart"))) {
                    cart.lines.clear();
                    cart.restaurant = null;
                } else {
                    Map<String, Object> reply = refuse("Your cart has items from " + cart.restaurant.name
                            + ". Clear the cart and add items from " + r.name + "?");
                    reply.put("alert_dialog", true);
                    reply.put("position", num(p, "position"));
                    return reply;
                }
            }
        }
        Line line = lineOf(cart, product.product_id);
        Size size = sizeOf(product, num(p, "product_size_id"));
        if (size == null) size = line != null ? line.size : product.sizes.get(0);
        int quantity;
        if (op == 1) {
            if (line == null) {
                line = new Line();
                line.product = product;
                cart.lines.add(line);
                cart.restaurant = r;
            }
            line.size = size;
            quantity = ++line.quantity;
        } else {
            quantity = line == null ? 0 : Math.max(0, line.quantity - 1);
            if (line != null) line.quantity = quantity;
            if (line != null && quantity == 0) cart.lines.remove(line);
            if (cart.lines.isEmpty()) cart.restaurant = null;
        }
        return obj("success", true, "alert_dialog", false,
                "message", op == 1 ? product.name + " added to cart" : product.name + " removed from cart",
                "product_id", product.product_id, "quantity", quantity, "position", num(p, "position"),
                "total", cartTotal(cart), "total_discounted", cartTotalDiscounted(cart),
                "cart_count", cartCount(cart), "product_size_id", line == null ? size.product_size_id : line.size.product_size_id);
    }

    Map<String, Object> updateProductSize(Map<String, String> p) {
        User u = user(p);
        if (u == null) return refuse(NO_USER);
        Product product = products.get(num(p, "product_id"));
        if (product == null) return refuse("Product not found");
        Line line = lineOf(u.cart, product.product_id);
        if (line == null) return refuse(product.name + " is not in your cart");
        Size size = sizeOf(product, num(p, "product_size_id"));
        if (size == null) return refuse("Invalid size for " + product.name);
        line.size = size;
        return obj("success", true, "message", "Size changed to " + size.size + " " + size.unit,
                "product_id", product.product_id, "product_size_id", size.product_size_id,
                "total", cartTotal(u.cart), "total_discounted", cartTotalDiscounted(u.cart),
                "position", num(p, "position"), "cart_count", cartCount(u.cart));
    }

    Map<String, Object> cart(Map<String, String> p) {
        User u = user(p);
        if (u == null) return refuse(NO_USER);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Line l : u.cart.lines) {
            list.add(obj("name", l.product.name, "product_id", l.product.product_id,
                    "product_size_id", l.size.product_size_id, "productSizeDataList", sizeList(l.product),
                    "quantity", l.quantity, "image", image(l.product.image)));
        }
        return obj("success", true, "message", list.isEmpty() ? "Your cart is empty" : "",
                "total", cartTotal(u.cart), "total_discounted", cartTotalDiscounted(u.cart),
                "cart_count", cartCount(u.cart), "cart_list", list);
    }

    Map<String, Object> checkout(Map<String, String> p) {
        User u = user(p);
        if (u == null) return refuse(NO_USER);
        if (u.cart.lines.isEmpty()) return refuse("Your cart is empty");
        return bill(u.cart);
    }

    Map<String, Object> redeemCoupon(Map<String, String> p) {
        User u = user(p);
        if (u == null) return refuse(NO_USER);
        String code = str(p, "coupon_code");
        if (code.isEmpty()) return refuse("Please enter a coupon code");
        if (u.cart.lines.isEmpty()) return refuse("Your cart is empty");
        Coupon c = coupon(code);
        String problem = couponProblem(c, code, u.cart);
        if (problem != null) return refuse(problem);
        Map<String, Object> reply = ok("Coupon " + c.code + " applied: you save Rs " + c.discount);
        reply.put("coupon_discount", c.discount);
        return reply;
    }

    Map<String, Object> placeOrder(Map<String, String> p) {
        User u = user(p);
        if (u == null) return refuse(NO_USER);
        Cart cart = u.cart;
        if (cart.lines.isEmpty()) return refuse("Your cart is empty");
        String slot = str(p, "slot"), payment = str(p, "payment_mode"), code = str(p, "coupon_code");
        if (slot.isEmpty()) return refuse("Please choose a delivery slot");
        if (!seed.charges.slots.contains(slot)) return refuse("Invalid delivery slot " + slot);
        if (payment.isEmpty()) return refuse("Please choose a payment mode");
        String house = str(p, "house_no").isEmpty() ? u.house_number : str(p, "house_no");
        String locality = str(p, "locality").isEmpty() ? u.locality : str(p, "locality");
        String area = str(p, "area").isEmpty() ? u.colony_name : str(p, "area");
        String city = str(p, "city").isEmpty() ? u.city : str(p, "city");
        if (house == null || house.isEmpty() || area == null || area.isEmpty() || city == null || city.isEmpty()) {
            return refuse("Please add a delivery address");
        }
        Restaurant r = cart.restaurant;
        if (!isOpenNow(r)) return refuse(r.name + " is closed now");
        int couponDiscount = 0;
        if (!code.isEmpty()) {
            Coupon c = coupon(code);
            String problem = couponProblem(c, code, cart);
            if (problem != null) return refuse(problem);
            couponDiscount = c.discount;
        }
        boolean express = "true".equalsIgnoreCase(str(p, "is_express_delivery"));
        double total = (Double) bill(cart).get("total_bill") - couponDiscount
                + (express ? seed.charges.express_delivery_charges : 0);
        total = money(Math.max(0, total));
        String orderId = "ORD" + nextOrderId++;
        Map<String, Object> order = obj("order_id", orderId, "restaurant_name", r.name,
                "restaurant_mobile", r.mobile, "total_bill", total, "status", "Placed",
                "created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "items_count", cartCount(cart), "slot", slot, "payment_mode", payment,
                "coupon_code", code, "demo_coupon_code", str(p, "demo_coupon_code"), "is_express_delivery", express,
                "address", house + ", " + locality + ", " + area + ", " + city);
        u.orders.add(order);
        cart.lines.clear();
        cart.restaurant = null;
        return obj("success", true, "message", "Order placed", "restaurant_name", r.name,
                "restaurant_mobile", r.mobile, "order_id", orderId, "total_bill", total);
    }

    Map<String, Object> myOrders(Map<String, String> p) {
        User u = user(p);
        if (u == null) return refuse(NO_USER);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = u.orders.size() - 1; i >= 0; i--) {
            Map<String, Object> o = u.orders.get(i);
            list.add(obj("order_id", o.get("order_id"), "restaurant_name", o.get("restaurant_name"),
                    "total_bill", o.get("total_bill"), "status", o.get("status"),
                    "created_at", o.get("created_at"), "items_count", ((Number) o.get("items_count")).intValue()));
        }
        Map<String, Object> reply = ok(list.isEmpty() ? "You have not placed any order yet" : "");
        reply.put("order_list", list);
        return reply;
    }

    Map<String, Object> notifications(Map<String, String> p) {
        User u = user(p);
        if (u == null) return refuse(NO_USER);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> n : u.notifications) {
            list.add(obj("notification_image", image(n.get("notification_image")),
                    "notification_title", n.get("notification_title"),
                    "notification_message", n.get("notification_message")));
        }
        return obj("message", list.isEmpty() ? "No notifications yet" : "", "success", true,
                "notificationsListDataDetailsList", list);
    }

    Map<String, Object> referral(Map<String, String> p) {
        User u = user(p);
        if (u == null) return refuse(NO_USER);
        Map<String, Object> reply = ok("");
        reply.put("refer_code", u.refer_code);
        reply.put("count_signup", u.count_signup);
        reply.put("count_invoice", u.count_invoice);
        reply.put("count_redeemed", u.count_redeemed);
        reply.putAll(seed.referral);
        return reply;
    }

    Map<String, Object> aboutUs(Map<String, String> p) {
        Map<String, Object> reply = ok("");
        reply.put("title", seed.about_us.get("title"));
        reply.put("description", seed.about_us.get("description"));
        reply.put("image", image(seed.about_us.get("image")));
        return reply;
    }
}
