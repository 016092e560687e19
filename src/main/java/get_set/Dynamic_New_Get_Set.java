/*
 * A plain holder of string fields for one page item, filled through setters and read by the
 * adapters. Every field starts null, and getters return exactly what was set, with no conversion
 * or checking. The meta fields carry a grid's styling as raw text, and readers parse them.
 * Adapter_GridView_New_Container reads the first item of a meta list for all its tiles and falls
 * back to defaults on null or unparseable text.
 */
package get_set;

/**
 * One item of a page: a tile, a spinner entry or an image, with the grid meta folded into it.
 */
public class Dynamic_New_Get_Set {

    /**
     * Loaded by Glide into the tile of the image strip and of the container grid.
     */
    private String image_url;
    private String post_title;
    private String post_content;
    /**
     * Together with content_type_value, passed on as the content ids of the page opened for this
     * item.
     */
    private String content_type_id;
    private String content_type_value;
    /**
     * The caller passes this as design_id to DesignLayoutIdCall, where "52", in any case, opens
     * the business screen and any other value a dynamic page.
     */
    private String design_layout_id;
    private String valtext;
    private String APPCFIELD1;
    private String groupId;
    private String name;
    /**
     * Whole dp as text. In the container grid, a height that is null, non-numeric or 0 or less
     * gives 100dp, and a width of 0 or less, or one that does not parse, fills the cell. For
     * example, "120" gives 240px at density 2.0.
     */
    private String meta_height;
    private String meta_width;
    private String meta_padding;
    /**
     * Colour text that Color.parseColor accepts, such as #RRGGBB; text it rejects means no colour.
     */
    private String meta_paddingBc;
    private String meta_cborder;
    /**
     * In the container grid only "yes", in any letter case, shows the title under the image.
     */
    private String meta_showtext;
    private String meta_parts;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getPost_title() {
        return post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public String getPost_content() {
        return post_content;
    }

    public String getContent_type_id() {
        return content_type_id;
    }

    public void setContent_type_id(String content_type_id) {
        this.content_type_id = content_type_id;
    }

    public String getContent_type_value() {
        return content_type_value;
    }

    public void setContent_type_value(String content_type_value) {
        this.content_type_value = content_type_value;
    }

    public String getDesign_layout_id() {
        return design_layout_id;
    }

    public void setDesign_layout_id(String design_layout_id) {
        this.design_layout_id = design_layout_id;
    }

    public void setValtext(String valtext) {
        this.valtext = valtext;
    }

    public String getAPPCFIELD1() {
        return APPCFIELD1;
    }

    public void setAPPCFIELD1(String APPCFIELD1) {
        this.APPCFIELD1 = APPCFIELD1;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMeta_height() {
        return meta_height;
    }

    public void setMeta_height(String meta_height) {
        this.meta_height = meta_height;
    }

    public String getMeta_width() {
        return meta_width;
    }

    public void setMeta_width(String meta_width) {
        this.meta_width = meta_width;
    }

    public String getMeta_padding() {
        return meta_padding;
    }

    public void setMeta_padding(String meta_padding) {
        this.meta_padding = meta_padding;
    }

    public String getMeta_paddingBc() {
        return meta_paddingBc;
    }

    public void setMeta_paddingBc(String meta_paddingBc) {
        this.meta_paddingBc = meta_paddingBc;
    }

    public String getMeta_cborder() {
        return meta_cborder;
    }

    public void setMeta_cborder(String meta_cborder) {
        this.meta_cborder = meta_cborder;
    }

    public String getMeta_showtext() {
        return meta_showtext;
    }

    public void setMeta_showtext(String meta_showtext) {
        this.meta_showtext = meta_showtext;
    }

    public void setMeta_parts(String meta_parts) {
        this.meta_parts = meta_parts;
    }
}
