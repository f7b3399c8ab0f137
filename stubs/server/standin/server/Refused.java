// Stand-in backend: a handler throws this to answer {"flag":false,"code":500,"message":<msg>,"data":null}.
package standin.server;

public class Refused extends RuntimeException {
    public Refused(String message) {
        super(message);
    }
}
