// Stand-in for Minecraft's Component (the mod's host): chat and tooltip text.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    /** Equal to the other, or holds it in one of its siblings. */
    boolean m_240452_(Component other);

    String getString();
}
