/*
 * Shows text lines in a fixed box, drawing rows from scrollIndex and, when the lines overflow, a
 * scroll bar beside them. Text is wrapped to the box width in the constructor, or lines are
 * supplied through setItems; mode 1 centres each line and keeps wider margins. paint computes
 * visibleRows and sets scrollable, so scrollDown and handlePointer depend on an earlier paint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * 
 * <p>			滚动条列表类
 */
public class ScrollList
{
    /**卷轴条位图*/
    public static ScrollBarSprite scrollBarSprite;
    /**卷轴条宽*/
    public static byte scrollBarWidth = 15;
    /**间隔*/
    public static byte padding = 10;
    /**模式*/
    private byte mode;
    /**位置坐标*/
    private int x, y;
    /**宽，高*/
    private int width, height;
    /**是否可滚动*/
    private boolean scrollable;
    /**显示行数索引*/
    private byte scrollIndex;
    /**显示行数*/
    private byte visibleRows;
    /**字符串数组*/
    private String[] items;
    /**颜色*/
    private int textColor;

    /**
	 * 	@param	text	字符串
	 * 	@param	x		坐标
	 * 	@param	y
	 * 	@param	width	宽
	 * 	@param	height	高
	 * 	@param	color	颜色
	 * 	@param	mode	模式
	 */
	public ScrollList(String text, int x, int y, int width, int height, int color, byte mode)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.mode = mode;
        textColor = color;
        // Mode 1 reserves four padding widths instead of two, matching its centred drawing.
        if (this.mode == 1)
            items = TextUtil.wrap(text, width - (GameConfig.padding << 2));
        else 
        	items = TextUtil.wrap(text, width - (GameConfig.padding << 1));
        scrollable = false;
    }

    /**
	 * 	@param	strings	相关字符串
	 */
	public void setItems(String[] strings)
    {
        items = strings;
        // A new list hides the bar until the next paint decides it again.
        scrollable = false;
    }

    /**
	 * 	@param	graphics	画笔
	 */
	public void paint(Graphics graphics)
    {
        byte lineHeight = (byte) UiLayout.lineHeight;
        // Example: a height of 100 with lineHeight 20 gives visibleRows 4; the loop below draws up
        // to five lines because it runs through i == visibleRows.
        visibleRows = (byte)(height / lineHeight-1);

        int _scrollIndex = scrollIndex;

        if(items == null)
        {
            return;
        }

        // The clamp changes only a local copy, so a stored index past the end shows the last page
        // without being altered; 12 items, index 10 and 4 rows give 8.
        if (_scrollIndex + visibleRows > items.length)
        {
            _scrollIndex = items.length - visibleRows;
        }

        if (_scrollIndex < 0)
        {
            _scrollIndex = 0;
        }

        for (int i = 0; i <= visibleRows; i++)
        {
            if (i + _scrollIndex < items.length)
            {
                if (mode == 1)
                    Draw.drawString(items[_scrollIndex + i], x+(width >> 1), y + i * lineHeight, textColor, Graphics.HCENTER | Graphics.TOP);
                else
                    Draw.drawString(items[_scrollIndex + i], x, y + i * lineHeight, textColor, Graphics.TOP | Graphics.LEFT);
            }
        }
        
        /* Show Scroll Bar*/
        if (items.length > visibleRows)
        {
            scrollable = true;
            // Here items.length exceeds visibleRows, so the index plus the rows after it is
            // positive and the divisions in paintScrollBar are defined.
            paintScrollBar(graphics, width + x - 2, y, scrollBarWidth - 4, height - lineHeight, _scrollIndex,
            (items.length - _scrollIndex) - visibleRows, visibleRows);
        }
    }

    /**
	 * 	@param	graphics	画笔
	 * 	@param	xScroll		X坐标
	 * 	@param	yScroll		Y坐标
	 * 	@param	totalWidth	总宽
	 * 	@param	scrollBandHeight	band高
	 * 	@param	choosedIndex		索引
	 * 	@param	afterRows			后行数
	 * 	@param	totalRows			总行数
	 */
	private void paintScrollBar(Graphics graphics, int xScroll, int yScroll, int totalWidth, int scrollBandHeight, int choosedIndex, int afterRows, int totalRows)
    {
        // The denominator equals items.length, so the thumb is the band scaled by the visible
        // share, for example 80 * 4 / 12 = 26.
        int scrollSpaceHeight = scrollBandHeight * totalRows / (choosedIndex + afterRows + totalRows);
        /* Paint Band */
        scrollBarSprite.drawPart(graphics,0,0,xScroll, yScroll + (padding >> 1));
        scrollBarSprite.drawPart(graphics,0,1,xScroll, yScroll + scrollBandHeight);
        Draw.drawGradient(xScroll - (totalWidth >> 1), yScroll + (padding >> 1), scrollBarWidth-2, scrollBandHeight - (padding >> 1), new int[]{14716968, 12877088, 13876596}, true);
        
        // The thumb top moves across the band, less half the padding and the thumb, in proportion
        // to the index; at the last page (80 - 5 - 26) * 8 / 8 = 49, plus 5.
        Draw.drawGradient(xScroll - (totalWidth >> 1), yScroll + (scrollBandHeight - (padding >> 1) - scrollSpaceHeight) * choosedIndex / (choosedIndex + afterRows) + (padding >> 1), scrollBarWidth-4,
                          scrollSpaceHeight, new int[]{12279846, 13876596, 16641976}, true);
    }

/* Auxilliary Methods =========================================*/
    public void scrollUp()
    {
        if (scrollIndex > 0)
        {
            scrollIndex--;
        }
    }

    public void scrollDown()
    {
        // visibleRows is set in paint, so before the first paint the limit is the full item count.
        if (scrollIndex < items.length - visibleRows)
        {
            scrollIndex++;
        }
    }

    public void handlePointer()
    {
        if (scrollable)
        {
            int _x = (width + x) - scrollBarWidth;
            int _y = y;

            // The zone is three bar widths wide, starting one bar width left of the bar; the two
            // halves overlap by twice the padding, and the upper test wins there.
            if (InputManager.getInstance().hitTest(_x - scrollBarWidth, _y - padding, scrollBarWidth*3, (height >> 1) + padding))
            {
                scrollUp();
            } else if (InputManager.getInstance().hitTest(_x - scrollBarWidth, _y + (height >> 1) - padding, scrollBarWidth*3, (height >> 1) + padding))
            {
                scrollDown();
            }
        }
    }
/* Auxilliary Methods =========================================*/
}
