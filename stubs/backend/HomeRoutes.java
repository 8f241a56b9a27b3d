/*
 * Backend stand-in (not the real server): owner home, works, search and the designer homepage.
 */
package backend;

class HomeRoutes {

    static void add(BackendServer s) {
    }
}
