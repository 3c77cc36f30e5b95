package pelraro.coordinate_plot_free.coordinateplot;

import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * XLS sheet of coordinate rows (jxl). Writing: initialise names the one sheet, row picks the row
 * the next cells go to, cell writes a text cell, save/saveUri write the workbook. Reading gives
 * the first sheet as text, one line per row and its cells joined with ",".
 */
public class excel {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private WritableWorkbook book;
    private WritableSheet sheet;
    private int row;

    public void initialise(String header) {
        try {
            book = Workbook.createWorkbook(out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        sheet = book.createSheet(header, 0);
    }

    public void row(int row) {
        this.row = row;
    }

    public void cell(String text, int column) {
        try {
            sheet.addCell(new Label(column, row, text));
        } catch (WriteException e) {
            throw new RuntimeException(e);
        }
    }

    public void save(File file) {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            write(fos);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void saveUri(ParcelFileDescriptor pfd) throws IOException {
        try (FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor())) {
            write(fos);
        }
        pfd.close();
    }

    private void write(OutputStream os) throws IOException {
        book.write();
        try {
            book.close();
        } catch (WriteException e) {
            throw new IOException(e);
        }
        out.writeTo(os);
    }

    public String read(File file) throws IOException {
        try (InputStream is = new FileInputStream(file)) {
            return read2(is);
        }
    }

    /**
     * Sheet rows such as "T1" and "A,100.000,200.000" on separate lines; null when the stream is
     * not an XLS workbook.
     */
    public String read2(InputStream is) throws IOException {
        Workbook book;
        try {
            book = Workbook.getWorkbook(is);
        } catch (BiffException e) {
            return null;
        }
        Sheet sheet = book.getSheet(0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < sheet.getRows(); i++) {
            Cell[] cells = sheet.getRow(i);
            for (int j = 0; j < cells.length; j++) {
                text.append((j > 0 ? "," : "") + cells[j].getContents());
            }
            text.append("\n");
        }
        book.close();
        return text.toString().trim();
    }
}
