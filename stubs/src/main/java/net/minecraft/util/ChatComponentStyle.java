// Stand-in for Minecraft 1.8.9's ChatComponentStyle: a chat component without siblings or style.
package net.minecraft.util;

import java.util.Collections;
import java.util.Iterator;

public abstract class ChatComponentStyle implements IChatComponent {
    @Override
    public Iterator<IChatComponent> iterator() {
        return Collections.<IChatComponent>singletonList(this).iterator();
    }
}
