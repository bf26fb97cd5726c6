package com.welritia.libgdxstuffs;

/**
 * The cells of a flood fill: x holds rows and y columns, top is the index of the last entry (-1
 * when empty). A cell is pushed only once, so the fill ends. There is room for every cell of a
 * 30x30 board.
 */
public class Stack {
	int x[] = new int[30 * 30], y[] = new int[30 * 30];
	int top = -1;

	public void push(int raw, int column) {
		for (int i = 0; i <= top; i++)
			if (x[i] == raw && y[i] == column)
				return;
		top++;
		x[top] = raw;
		y[top] = column;
	}
}
