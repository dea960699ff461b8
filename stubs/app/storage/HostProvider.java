// Stand-in for the SDK's server list that ServerClient posts to: base URLs, handed in by its caller.
package app.storage;

import java.util.ArrayList;

public interface HostProvider {
  ArrayList getHosts();
}
