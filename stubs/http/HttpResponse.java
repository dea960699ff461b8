// Stand-in for the SCAR request builder that a signal query is generated for.
package http;

import request.AdRequest;

public class HttpResponse {
    public AdRequest build() {
        return new AdRequest();
    }
}
