// Stand-in for the server/client UI framework: listens for actions.
package com.ulcjava.base.application.event;

import java.util.EventListener;

public interface IActionListener extends EventListener {
    void actionPerformed(ActionEvent event);
}
