/*
 * Backend stand-in (not the real server): checkout, addresses, payment, mall orders and the wallet.
 */
package backend;

class OrderRoutes {

    static void add(BackendServer s) {
    }
}
