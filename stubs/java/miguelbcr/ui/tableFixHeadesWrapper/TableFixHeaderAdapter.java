// Small replacement for miguelbcr's TableFixHeaders wrapper adapter (the library is not served by
// any registry), non-generic as the app uses it. The subclass inflates one cell view per kind; each
// view implements the matching binder and is bound with its item: the whole first header, a header
// item per column, a first-body item per row, and a body or section item (a row) per row and column.
// There is one row per body row; isSection(body, row) marks section rows.
package miguelbcr.ui.tableFixHeadesWrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class TableFixHeaderAdapter extends BaseTableAdapter {

    private static final int TYPE_FIRST_HEADER = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FIRST_BODY = 2;
    private static final int TYPE_BODY = 3;
    private static final int TYPE_SECTION = 4;

    public interface FirstHeaderBinder<T> {
        void bindFirstHeader(T item);
    }

    public interface HeaderBinder<T> {
        void bindHeader(T item, int column);
    }

    public interface FirstBodyBinder<T> {
        void bindFirstBody(T item, int row);
    }

    public interface BodyBinder<T> {
        void bindBody(T item, int row, int column);
    }

    public interface SectionBinder<T> {
        void bindSection(T item, int row, int column);
    }

    private List<?> firstHeader = Collections.emptyList();
    private List<?> header = Collections.emptyList();
    private List<?> firstBody = Collections.emptyList();
    private List<?> body = Collections.emptyList();
    private List<?> section = Collections.emptyList();

    public TableFixHeaderAdapter(Context context) {
    }

    public List<?> getFirstHeader() {
        return firstHeader;
    }

    public void setFirstHeader(List<?> firstHeader) {
        this.firstHeader = firstHeader;
    }

    public List<?> getHeader() {
        return header;
    }

    public void setHeader(List<?> header) {
        this.header = header;
    }

    public List<?> getFirstBody() {
        return firstBody;
    }

    public void setFirstBody(List<?> firstBody) {
        this.firstBody = firstBody;
    }

    public List<?> getBody() {
        return body;
    }

    public void setBody(List<?> body) {
        this.body = body;
    }

    public List<?> getSection() {
        return section;
    }

    public void setSection(List<?> section) {
        this.section = section;
    }

    protected abstract View inflateFirstHeader();

    protected abstract View inflateHeader();

    protected abstract View inflateFirstBody();

    protected abstract View inflateBody();

    protected abstract View inflateSection();

    public abstract List<Integer> getHeaderWidths();

    public abstract int getHeaderHeight();

    public abstract int getBodyHeight();

    public abstract int getSectionHeight();

    public boolean isSection(List<?> items, int row) {
        return false;
    }

    @Override
    public int getRowCount() {
        return body.size();
    }

    @Override
    public int getColumnCount() {
        return header.size();
    }

    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {
        View view = convertView;
        switch (getItemViewType(row, column)) {
            case TYPE_FIRST_HEADER:
                if (view == null) view = inflateFirstHeader();
                ((FirstHeaderBinder) view).bindFirstHeader(firstHeader);
                break;
            case TYPE_HEADER:
                if (view == null) view = inflateHeader();
                ((HeaderBinder) view).bindHeader(header.get(column), column);
                break;
            case TYPE_SECTION:
                if (view == null) view = inflateSection();
                ((SectionBinder) view).bindSection(section.get(row), row, column);
                break;
            case TYPE_FIRST_BODY:
                if (view == null) view = inflateFirstBody();
                ((FirstBodyBinder) view).bindFirstBody(firstBody.get(row), row);
                break;
            default:
                if (view == null) view = inflateBody();
                ((BodyBinder) view).bindBody(body.get(row), row, column);
                break;
        }
        return view;
    }

    @Override
    public int getWidth(int column) {
        return getHeaderWidths().get(column + 1);
    }

    @Override
    public int getHeight(int row) {
        if (row == -1) {
            return getHeaderHeight();
        }
        return isSection(body, row) ? getSectionHeight() : getBodyHeight();
    }

    @Override
    public int getItemViewType(int row, int column) {
        if (row == -1) {
            return column == -1 ? TYPE_FIRST_HEADER : TYPE_HEADER;
        }
        if (isSection(body, row)) {
            return TYPE_SECTION;
        }
        return column == -1 ? TYPE_FIRST_BODY : TYPE_BODY;
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }
}
