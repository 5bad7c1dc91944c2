// Plays the host: makes a connect info and prints what the library reads from it.
package example;

import com.valmeto.extensions.sdkconnectinfo.utils.SDKConnectInfoUtil;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.codepage.CodePage;
import com.valmeto.metadata.common.connectinfo.ConnectInfo;
import com.valmeto.metadata.common.connectinfo.ConnectionPoolAttributes;
import com.valmeto.metadata.common.jdbc.connectinfo.JDBCConnectInfo;

public class Example {

	enum QuoteChar { DOUBLE_QUOTE, SINGLE_QUOTE }

	/**
	 * Each field value is fixed at construction, so every run prints the same input; only password
	 * carries the Sensitive mark.
	 */
	static class DemoConnectInfo extends ConnectInfo {
		String userName = "scott";
		@IProperty.Sensitive
		String password = "tiger";
		String connectString = "jdbc:demo://localhost/orders";
		QuoteChar quoteChar = QuoteChar.DOUBLE_QUOTE;
		ConnectionPoolAttributes pool = new ConnectionPoolAttributes(true, 10, 120, 2);
		CodePage codePage = new CodePage("UTF-8 encoding of Unicode");
	}

	public static void main(String[] args) {
		DemoConnectInfo connectInfo = new DemoConnectInfo();
		// Set on the instance before either library call, because the DemoConnectInfo fields leave
		// connectionType unset.
		connectInfo.connectionType = "Demo";
		// Prints one line per entry, in whatever order the returned map iterates.
		SDKConnectInfoUtil.getPropertiesList(connectInfo).forEach((name, value) -> System.out.println(name + " = " + value));
		JDBCConnectInfo jdbc = SDKConnectInfoUtil.getJDBCConnectInfo(connectInfo);
		// String concatenation prints "null" for any getter that returns null instead of failing.
		System.out.println("JDBC: " + jdbc.getUserName() + " / " + jdbc.getPassword() + " / " + jdbc.getConnectionString());
	}
}
