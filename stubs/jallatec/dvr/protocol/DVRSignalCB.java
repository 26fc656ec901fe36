// Stand-in for the recorder protocol's callback: attribute changes and results of commands.
package jallatec.dvr.protocol;

import java.util.List;

public interface DVRSignalCB {
    void onDeviceAttributeChanged(List<DVRMessage> msgs);

    void onAsynExecuteResult(int status, int cmd, String result);
}
