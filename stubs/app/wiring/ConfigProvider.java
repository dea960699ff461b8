// Stand-in for the library's provider that AppFactory reads the Config from.
package app.wiring;

public interface ConfigProvider extends Provider {
    @Override
    Config get();
}
