// Stand-in only, no class of the game: what the stand-ins of the game's world list, server list and
// options share, a title and a Done button back to the screen they were opened from.
package net.minecraft.client.gui;

abstract class GuiChildScreen extends GuiScreen {
    private final GuiScreen parentScreen;
    private final String title;

    GuiChildScreen(GuiScreen parentScreen, String title) {
        this.parentScreen = parentScreen;
        this.title = title;
    }

    @Override
    public void func_73866_w_() {
        field_146292_n.add(new GuiButton(200, field_146294_l / 2 - 100, field_146295_m - 28, 200, 20, "gui.done"));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        field_146297_k.func_147108_a(parentScreen);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        field_146289_q.func_175063_a(title, field_146294_l / 2 - field_146289_q.func_78256_a(title) / 2, 20, 0xFFFFFF);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
