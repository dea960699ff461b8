// Stand-in for the ads core options an AdController is initialised with (type only).
package common;

public class InitOptions {
}
