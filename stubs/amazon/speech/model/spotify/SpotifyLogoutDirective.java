// Stand-in for the speech client model's Spotify Logout directive: keeps the raw payload.
package amazon.speech.model.spotify;

public class SpotifyLogoutDirective extends SpotifyDirective {
    public SpotifyLogoutDirective(String payload) {
        super("Logout", payload);
    }
}
