// Stand-in for firebase-auth's internal protobuf CodedOutputStream statics (obfuscated; not
// served; never run by the app): b = its logger.
package h8;

import java.util.logging.Logger;

public class vg {
    public static final Logger b = Logger.getLogger(vg.class.getName());
}
