/*
 * Backend stand-in (not the real server): goods, categories, reviews and the cart.
 */
package backend;

class ShopRoutes {

    static void add(BackendServer s) {
    }
}
