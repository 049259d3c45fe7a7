/*
 * Builds an HttpResponse from Params. Params expose a request config, width, height and order,
 * plus a bind step that turns an HttpRequest into an HttpResponse.
 */
package unnamed;

public interface RequestFactory
{
  HttpResponse create(RequestFactory.Params params);
  
  public static abstract interface Params
  {
    public abstract HttpResponse bind(HttpRequest request);
    
    public abstract int getHeight();
    
    public abstract HttpRequest getConfig();
    
    public abstract int getOrder();
    
    public abstract int getWidth();
  }
}
