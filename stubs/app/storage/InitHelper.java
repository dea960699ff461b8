// Stand-in for the SDK's one-time HTTP setup in ServerClient's static init; HttpURLConnection needs none.
package app.storage;

final class InitHelper {
}
